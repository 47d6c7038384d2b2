package app.audio;

import com.devlomi.record_view.OnBasketAnimationEnd;

/**
 * Keeps a reference to the fragment it was created for.
 */
public final class FragmentCallbackB implements OnBasketAnimationEnd {
    public final QuestionMediaFragment2 fragment;

    public FragmentCallbackB(QuestionMediaFragment2 fragment) {
        this.fragment = fragment;
    }

    /** A cancelled recording is gone: the recorder closes. */
    @Override
    public void onAnimationEnd() {
        QuestionMediaFragment2.setRecordVisible(fragment, false);
    }
}
