/*
 * Touch handler for the reorder icon of one ordered-answer row. On a finger-down event it gets the
 * fragment through the adapter's drag listener and hands this row's holder to the fragment's item
 * touch helper. The adapter attaches a new one on every bind.
 */
package app.rating.ordered.adapter;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;


public final class DragTouchListener implements View.OnTouchListener {
    public final OrderedAnswerAdapter adapter;
    public final OrderedAnswerViewHolder holder;

    public DragTouchListener(final OrderedAnswerAdapter adapter, final OrderedAnswerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Start dragging this row with the fragment's item touch helper.
            OrderedChoicesFragment fragment = (OrderedChoicesFragment) this.adapter.dragListener;
            fragment.itemTouchHelper.startDrag(holder);
        }
        // Returning true consumes every event on the icon, including moves and ups, so the icon
        // never handles touches itself.
        return true;
    }
}
