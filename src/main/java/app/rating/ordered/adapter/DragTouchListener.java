package app.rating.ordered.adapter;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import y.r.d.k;

/**
 * Touch handler for a row's order icon, which starts dragging that row.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final OrderedAnswerAdapter adapter;
    public final OrderedAnswerViewHolder holder;

    public DragTouchListener(final OrderedAnswerAdapter adapter, final OrderedAnswerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Only a press starts the drag. Moves and releases go no further.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Start dragging this row with the fragment's item touch helper.
            OrderedChoicesFragment fragment = (OrderedChoicesFragment) this.adapter.dragListener;
            k itemTouchHelper = fragment.itemTouchHelper;
            if (!itemTouchHelper.m.d(itemTouchHelper.r, holder)) {
                Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
            } else if (holder.itemView.getParent() != itemTouchHelper.r) {
                Log.e("ItemTouchHelper",
                        "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
            } else {
                itemTouchHelper.a();
                itemTouchHelper.i = 0.0F;
                itemTouchHelper.h = 0.0F;
                itemTouchHelper.c(holder, 2);
            }
        }
        // Always returns true, so the icon takes every touch event, not just the press.
        return true;
    }
}
