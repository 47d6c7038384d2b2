/*
 * Lists a question's choices in the order held by the presenter's orderedAnswer and gives each row
 * a drag handle. Rows are inflated from ordered_answer_item, and their text comes from indexing
 * the choices through orderedAnswer. Touching a row's icon starts a drag through
 * DragTouchListener, and the move itself is applied by OrderedItemTouchCallback.
 */
package app.rating.ordered.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import de.solvonix.rate.R;

public final class OrderedAnswerAdapter extends RecyclerView.Adapter {
    public final OnStartDragListener dragListener;
    public final OrderedChoicesPresenter presenter;

    public OrderedAnswerAdapter(final OnStartDragListener listener, final OrderedChoicesPresenter presenter) {
        // Intrinsics.checkNotNullParameter throws a NullPointerException naming the parameter, so
        // the throw after it is never reached. Both arguments must be non-null.
        if (listener == null) {
            Intrinsics.checkNotNullParameter(null, "onStartDragListener");
            throw null;
        }
        if (presenter == null) {
            Intrinsics.checkNotNullParameter(presenter, "presenter");
            throw null;
        }
        this.dragListener = listener;
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        OrderedAnswerViewHolder holder = (OrderedAnswerViewHolder) viewHolder;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        TextView answerTextView = holder.answerText;
        Intrinsics.checkNotNullExpressionValue(answerTextView, "holder.choice");

        // orderedAnswer holds 1-based choice numbers, one per row, hence the minus one. With
        // orderedAnswer [3, 1, 2], row 0 shows choices.get(2), the third choice.
        answerTextView.setText(presenter.question.getChoices()
                .get(presenter.orderedAnswer
                        .get(position) - 1));

        AppCompatImageView imageView = holder.orderIcon;
        // A new listener is set on each bind and replaces the one from a previous bind, so a
        // recycled row always drags its current holder.
        imageView.setOnTouchListener(new DragTouchListener(this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parentView, final int viewType) {
        if (parentView == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        // attachToRoot is false because RecyclerView attaches item views itself.
        View itemView =
                LayoutInflater.from(
                        parentView.getContext())
                        .inflate(
                                R.layout.ordered_answer_item,
                                parentView,
                                false);

        Intrinsics.checkNotNullExpressionValue(itemView, "LayoutInflater.from(pare\u2026swer_item, parent, false)");
        return new OrderedAnswerViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // The count comes from the choices, so orderedAnswer must have at least that many entries,
        // or binding a row throws IndexOutOfBoundsException.
        return presenter.question.getChoices().size();
    }
}
