package app.video.presenter;

import b0.l;
import b0.r.c.i;
import b0.r.c.j;

public final class VideoUrlHandler extends j implements b0.r.b.b {
    public final VideoStimuliPresenter presenter;

    public VideoUrlHandler(VideoStimuliPresenter videoStimuliPresenter) {
        super(1);
        this.presenter = videoStimuliPresenter;
    }

    @Override
    public Object a(Object obj) {
        String url = (String) obj;
        VideoStimuliPresenter target = this.presenter;
        i.a(url, "it");
        // The URL is stored on the presenter before the view is told, so the presenter's field
        // always matches what was last shown.
        target.videoUrl = url;
        this.presenter.getView().showVideoUrl(url);
        return l.a;
    }
}
