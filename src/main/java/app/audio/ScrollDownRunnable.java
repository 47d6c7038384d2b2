/*
 * Scrolls the fragment's nested scroll view fully to the bottom when run. The view is looked up at
 * run time, not at construction.
 */
package app.audio;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.ui.ids.ViewIds;

public final class ScrollDownRunnable implements Runnable {
    public final AnswerPageFragment fragment;

    @Override
    public final void run() {
        ((NestedScrollView) this.fragment.findCachedView(ViewIds.scrollView)).fullScroll(View.FOCUS_DOWN);
    }

    public ScrollDownRunnable(AnswerPageFragment fragment) {
        this.fragment = fragment;
    }
}
