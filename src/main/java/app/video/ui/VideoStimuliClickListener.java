/*
 * Passes any click to the activity's finishWithResult; the clicked view is ignored.
 */
package app.video.ui;

import android.view.View;

import de.solvonix.rate.ui.questions.videoStimuli.VideoStimuliActivity;

public final class VideoStimuliClickListener implements View.OnClickListener {
    public final VideoStimuliActivity activity;

    public VideoStimuliClickListener(VideoStimuliActivity videoStimuliActivity) {
        this.activity = videoStimuliActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finishWithResult();
    }
}
