/*
 * Forwards each click on its view to the fragment's comment toggle and keeps no state of its own.
 */
package app.audio;

import android.view.View;

public final class CommentsHeaderClickListener implements View.OnClickListener {
    public final AnswerPageFragment fragment;

    public CommentsHeaderClickListener(AnswerPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AnswerPageFragment.toggleComments(this.fragment);
    }
}
