package app.video.presenter;

import b0.l;
import b0.r.c.i;
import b0.r.c.j;

public final class ErrorHandler extends j implements b0.r.b.b {
    public final VideoStimuliPresenter presenter;

    public ErrorHandler(VideoStimuliPresenter videoStimuliPresenter) {
        super(1);
        this.presenter = videoStimuliPresenter;
    }

    @Override
    public Object a(Object obj) {
        Throwable throwable = (Throwable) obj;
        // Forwards the failure to the view's onError. A null throwable never returns normally and
        // nothing is shown.
        if (throwable != null) {
            this.presenter.getView().onError(throwable);
            return l.a;
        }
        i.a("it");
        throw null;
    }
}
