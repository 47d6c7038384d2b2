/*
 * Clears the view's loading state. As the doFinally step it runs once the URL request succeeds,
 * fails or is disposed.
 */
package app.video.presenter;

public final class HideLoadingAction implements io.reactivex.functions.Action {
    public final VideoStimuliPresenter presenter;

    public HideLoadingAction(VideoStimuliPresenter videoStimuliPresenter) {
        this.presenter = videoStimuliPresenter;
    }

    @Override
    public final void run() {
        presenter.getView().setLoading(false);
    }
}
