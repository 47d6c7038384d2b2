package app.common.core.main.ui.media;

import app.base.BasePresenter;
import app.video.presenter.VideoStimuliView;

/**
 * The presenter of a question's photo or video (QuestionMediaFragment), as that fragment names
 * it; VideoStimuliPresenter is the one Koin builds.
 */
public abstract class QuestionMediaPresenter extends BasePresenter<VideoStimuliView> {
    /**
     * Written by VideoUrlHandler whenever a video URL is delivered.
     */
    public String videoUrl;
}
