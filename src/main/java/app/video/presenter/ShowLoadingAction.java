/*
 * Sets the view's loading state when the URL request is subscribed to; the Disposable it receives
 * is ignored.
 */
package app.video.presenter;

public final class ShowLoadingAction<T> implements io.reactivex.functions.Consumer {
    public final VideoStimuliPresenter presenter;

    public ShowLoadingAction(VideoStimuliPresenter videoStimuliPresenter) {
        this.presenter = videoStimuliPresenter;
    }

    @Override
    public void accept(Object obj) {
        presenter.getView().setLoading(true);
    }
}
