/*
 * Drives drag reordering of the ordered answers for ItemTouchHelper. A move rewrites the
 * presenter's orderedAnswer list and then tells the RecyclerView's adapter, so the model and the
 * shown rows shift together. Dragging can start from a long press on a row or from
 * DragTouchListener on the icon. While a row is held it gets a grey rounded background, and
 * clearView puts the white one back when the gesture ends. Swipe directions are declared in the
 * flags, but swiping is switched off and onSwiped does nothing.
 */
package app.rating.ordered.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import de.solvonix.rate.R;

import java.util.List;

public final class OrderedItemTouchCallback extends ItemTouchHelper.Callback {
    public final OrderedChoicesFragment fragment;

    public OrderedItemTouchCallback(final OrderedChoicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder source, final RecyclerView.ViewHolder target) {
        if (recyclerView == null) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            throw null;
        }
        if (source == null) {
            Intrinsics.checkNotNullParameter(source, "source");
            throw null;
        }
        if (target == null) {
            Intrinsics.checkNotNullParameter(target, "target");
            throw null;
        }

        // Adapter positions are read before the list changes, so from and to refer to the order
        // shown before this move.
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();

        // Example: answer [1, 2, 3, 4] with from 0 and to 2. remove(0) yields 1 and leaves [2, 3,
        // 4], then add(2, 1) gives [2, 3, 1, 4].
        List<Integer> answer = fragment.getPresenter().orderedAnswer;
        // The entry moves from its row to the target row and the rows between shift by one, as
        // notifyItemMoved shifts the shown rows, however far one move reaches.
        answer.add(to, answer.remove(from));

        // Adapter updates go through the list found by answers_rv. If that list has no adapter,
        // only the model is changed.
        RecyclerView answerRecyclerView = (RecyclerView) fragment.findCachedView(ViewIds.answers_rv);

        RecyclerView.Adapter<?> adapter = answerRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyItemMoved(from, to);
        }
        // Returning true tells ItemTouchHelper the move was applied, so it keeps dragging from the
        // new position.
        return true;
    }

    @Override
    public int getMovementFlags(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        if (recyclerView == null) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            throw null;
        }
        if (viewHolder == null) {
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            throw null;
        }
        // Drag up and down, swipe start and end.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.START | ItemTouchHelper.END);
    }

    /**
     * Long press on any part of a row also starts a drag, in addition to touching the icon.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * With false, ItemTouchHelper starts no swipe on its own, so rows are only dragged.
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
        if (viewHolder == null) {
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            throw null;
        }
    }

    @Override
    public void onSelectedChanged(final RecyclerView.ViewHolder viewHolder, final int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Only an active drag or swipe state with a holder gets the grey background. The idle case
        // is handled in clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
            final View view = viewHolder.itemView;
            if (view != null) {
                final Activity activity = this.fragment.getActivity();
                // If the fragment is not attached to an activity, the background is set to null
                // and the row is left without one.
                view.setBackground(activity != null ? activity.getDrawable(R.drawable.round_corners_grey_background) : null);
            }
        }
    }

    @Override
    public void clearView(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {

        if (recyclerView == null) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            throw null;
        }
        if (viewHolder == null) {
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            throw null;
        }
        // The base class resets its own view changes first, then the row gets its white background
        // back.
        super.clearView(recyclerView, viewHolder);

        final View view = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "viewHolder.itemView");
        final Activity activity = this.fragment.getActivity();
        view.setBackground(activity != null ? activity.getDrawable(R.drawable.round_corners_white_background) : null);
    }
}
