/*
 * RecyclerView that shows itself, a loading view or an empty view according to its ScreenState.
 * Every constructor starts in LoadingState, and setAdapter moves the observer from the old adapter
 * to the new one, so each full change, insert or remove recomputes the state from the item count
 * through updateStateView. The loading and empty views are plain fields that the caller sets;
 * either may be null and is then skipped.
 */
package de.solvonix.rate.ui.utils.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.fragment.ScreenState;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerViewWithEmptyState extends RecyclerView
{
    public View loadingStateView;

    public View emptyStateView;

    /**
     * Built in the instance initializer, so it exists before any constructor body runs and
     * setAdapter can use it.
     */
    public final EmptyStateObserver adapterObserver;

    public ScreenState stateView;

    @Override
    public void setAdapter(Adapter adapter)
    {
        Adapter currentAdapter = this.getAdapter();
        if (currentAdapter != null) {
            // Without this the old adapter would keep pushing updates into this view after being
            // replaced.
            currentAdapter.unregisterAdapterDataObserver(this.adapterObserver);
        }

        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(this.adapterObserver);
        }

        this.updateStateView();
    }

    public final void updateStateView() {
        Adapter adapter = this.getAdapter();
        // A null adapter yields EmptyState, showing the list; zero items yields ErrorState,
        // showing the empty view; three items yields EmptyState again.
        this.setStateView(adapter != null && adapter.getItemCount() == 0 ? ScreenState.ErrorState.INSTANCE : ScreenState.EmptyState.INSTANCE);
    }

    public final View getLoadingStateView() {
        return this.loadingStateView;
    }

    public final void setLoadingStateView(View view) {
        // Storing a view does not apply the current state to it; its visibility changes only on
        // the next setStateView call.
        this.loadingStateView = view;
    }

    public final View getEmptyStateView() {
        return this.emptyStateView;
    }

    public final void setEmptyStateView(View view) {
        this.emptyStateView = view;
    }

    public final ScreenState getStateView() {
        return this.stateView;
    }

    // Shows exactly one of the loading view, this list or the empty view
    public final void setStateView(ScreenState value) {
        this.stateView = value;
        // A value matching none of the three states leaves all visibilities as they were.
        if (Intrinsics.areEqual(this.stateView, ScreenState.LoadingState.INSTANCE)) {
            View view = this.loadingStateView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }

            this.setVisibility(View.GONE);
            view = this.emptyStateView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        } else if (Intrinsics.areEqual(this.stateView, ScreenState.EmptyState.INSTANCE)) {
            View view = this.loadingStateView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }

            this.setVisibility(View.VISIBLE);
            view = this.emptyStateView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        } else if (Intrinsics.areEqual(this.stateView, ScreenState.ErrorState.INSTANCE)) {
            View view = this.loadingStateView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }

            this.setVisibility(View.GONE);
            view = this.emptyStateView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }

    }


    public RecyclerViewWithEmptyState(Context context) {
        super(context);
        // The field is set directly, not through setStateView, so no visibility changes until an
        // adapter is set or a state is assigned.
        this.stateView = ScreenState.LoadingState.INSTANCE;
    }


    public RecyclerViewWithEmptyState(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.stateView = ScreenState.LoadingState.INSTANCE;
    }


    public RecyclerViewWithEmptyState(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.stateView = ScreenState.LoadingState.INSTANCE;
    }



    {
        this.adapterObserver = new EmptyStateObserver(this);
    }
}
