package app.audio;

import android.view.View;

public final class CommentsHeaderClickListener implements View.OnClickListener {
    public final QuestionMediaFragment2 fragment;

    public CommentsHeaderClickListener(QuestionMediaFragment2 fragment) {
        this.fragment = fragment;
    }

    /**
     * Each click switches the comments list between collapsed and expanded.
     */
    @Override
    public final void onClick(View view) {
        QuestionMediaFragment2.toggleComments(this.fragment);
    }
}
