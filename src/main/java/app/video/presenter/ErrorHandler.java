/*
 * Error callback for the video URL request: it passes the failure to the presenter's view through
 * onError and returns Unit. A null throwable is rejected with the parameter name it.
 */
package app.video.presenter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ErrorHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final VideoStimuliPresenter presenter;

    public ErrorHandler(VideoStimuliPresenter videoStimuliPresenter) {
        super(1);
        this.presenter = videoStimuliPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        if (throwable != null) {
            this.presenter.getView().onError(throwable);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
