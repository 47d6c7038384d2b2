/*
 * Hides the recording controls once the record view's basket animation ends after a cancel. The
 * recording itself is deleted in AudioRecordListener.onCancel.
 */
package app.audio;

import com.devlomi.record_view.OnBasketAnimationEnd;

/**
 * Keeps a reference to the fragment it was created for.
 */
public final class RecordCancelledListener implements OnBasketAnimationEnd {
    public final AnswerPageFragment fragment;

    public RecordCancelledListener(AnswerPageFragment fragment) {
        this.fragment = fragment;
    }

    /** A cancelled recording is gone: the recorder closes. */
    @Override
    public void onAnimationEnd() {
        AnswerPageFragment.setRecordVisible(fragment, false);
    }
}
