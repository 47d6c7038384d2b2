/*
 * Success callback for the video URL request: it stores the URL in the presenter's videoUrl field
 * before passing it to the view, so the presenter holds the latest URL. A null URL fails the
 * non-null check.
 */
package app.video.presenter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class VideoUrlHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final VideoStimuliPresenter presenter;

    public VideoUrlHandler(VideoStimuliPresenter videoStimuliPresenter) {
        super(1);
        this.presenter = videoStimuliPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        String url = (String) obj;
        VideoStimuliPresenter target = this.presenter;
        Intrinsics.checkNotNullExpressionValue(url, "it");
        target.videoUrl = url;
        this.presenter.getView().showVideoUrl(url);
        return Unit.INSTANCE;
    }
}
