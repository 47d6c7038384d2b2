package app.video.presenter;

/**
 * Switches the presenter's view into its loading state. It is paired with HideLoadingAction in the
 * video request chain.
 */
public final class ShowLoadingAction<T> implements a0.b.u.b {
    public final VideoStimuliPresenter presenter;

    public ShowLoadingAction(VideoStimuliPresenter videoStimuliPresenter) {
        this.presenter = videoStimuliPresenter;
    }

    @Override
    public void a(Object obj) {
        a0.b.s.b disposable = (a0.b.s.b) obj;
        VideoStimuliPresenter.access$getView(presenter).setLoading(true);
    }
}
