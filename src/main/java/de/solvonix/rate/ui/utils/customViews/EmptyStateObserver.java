/*
 * Forwards adapter notifications for a full data change, inserted ranges and removed ranges to the
 * RecyclerViewWithEmptyState it was built with, which then recomputes its state view from the item
 * count.
 */
package de.solvonix.rate.ui.utils.customViews;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyStateObserver extends RecyclerView.AdapterDataObserver
{
    public final RecyclerViewWithEmptyState recyclerView;

    public EmptyStateObserver(RecyclerViewWithEmptyState recyclerView)
    {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged()
    {
        // Item range changes and moves are not overridden here, and neither alters the item count.
        recyclerView.updateStateView();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount)
    {
        super.onItemRangeRemoved(positionStart, itemCount);
        recyclerView.updateStateView();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount)
    {
        super.onItemRangeInserted(positionStart, itemCount);
        recyclerView.updateStateView();
    }
}
