/*
 * Ties the record view's gestures to the fragment's audio controls. A start asks the presenter for
 * a new .m4a path, stores it in the audio delegate and starts recording. A cancel or a too-short
 * hold deletes the recording. A finish stops recording, adds the file at getAudioPath as an audio
 * comment, and hides the recorder.
 */
package app.audio;

import com.devlomi.record_view.OnRecordListener;

import de.solvonix.rate.domain.model.CommentType;

/**
 * Keeps a reference to the fragment it was created for.
 */
public final class AudioRecordListener implements OnRecordListener {
    public final AnswerPageFragment fragment;

    public AudioRecordListener(AnswerPageFragment fragment) {
        this.fragment = fragment;
    }

    /** The record button is held: records into a new file of the app's files. */
    @Override
    public void onStart() {
        // If createFilePath returns null, setAudioPath throws and recording never starts.
        fragment.setAudioPath(fragment.getPresenter().createFilePath(".m4a"));
        fragment.startRecording();
    }

    /** Slid away: the recording is dropped. */
    @Override
    public void onCancel() {
        fragment.deleteRecording();
    }

    /** Released: the recording becomes an audio comment and the recorder closes. */
    @Override
    public void onFinish(long recordTime) {
        // Recording stops before the path is handed to addComment, so the recorder is closed by
        // the time the comment refers to the file.
        fragment.stopRecording();
        ((CommentsPresenter) fragment.getPresenter()).addComment(CommentType.AUDIO.INSTANCE, fragment.getAudioPath());
        AnswerPageFragment.setRecordVisible(fragment, false);
    }

    /** Held for a second or less: too short to keep. */
    @Override
    public void onLessThanSecond() {
        fragment.deleteRecording();
    }
}
