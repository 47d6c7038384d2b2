package y.r.d;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView's ItemTouchHelper under the name the decompiled code uses; only its Callback (d)
 * is implemented there.
 */
public final class k {
    private k() {
    }

    /**
     * ItemTouchHelper.Callback with the decompiled member names: a(rv, from, to) onMove,
     * c(rv, holder) getMovementFlags, e() isItemViewSwipeEnabled, f() isLongPressDragEnabled,
     * b(holder, direction) onSwiped, a(holder, state) onSelectedChanged, a(rv, holder) clearView.
     * (Of the two flags, the implementation enables f and leaves onSwiped empty: rows are
     * dragged, never swiped away.)
     */
    public abstract static class d extends ItemTouchHelper.Callback {
        public abstract boolean a(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

        public abstract int c(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        public abstract boolean e();

        public abstract boolean f();

        public abstract void b(RecyclerView.ViewHolder viewHolder, int direction);

        public void a(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
        }

        public void a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
        }

        @Override
        public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            return a(recyclerView, source, target);
        }

        @Override
        public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return c(recyclerView, viewHolder);
        }

        @Override
        public final boolean isLongPressDragEnabled() {
            return f();
        }

        @Override
        public final boolean isItemViewSwipeEnabled() {
            return e();
        }

        @Override
        public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            b(viewHolder, direction);
        }

        @Override
        public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            a(viewHolder, actionState);
        }

        @Override
        public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            a(recyclerView, viewHolder);
        }
    }
}
