/*
 * Shows each scale entry of a question as a radio button and keeps one selected row in
 * selectedIndex. The starting selection is read from the presenter's answerIndexArray, where the
 * chosen row holds "1". Each bind sets the checked and selected state from selectedIndex. Each
 * bind also attaches a SingleAnswerClickListener, which updates answerIndexArray and selectedIndex
 * and then redraws every row.
 */
package app.rating.single.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import de.solvonix.rate.R;

public final class SingleAnswerAdapter extends RecyclerView.Adapter {
    public final RatingAnswerPresenter presenter;
    /**
     * Index of the chosen row, or -1 when none is chosen. For answerIndexArray ["0", "1", "0"] it
     * starts at 1, and with no "1" it starts at -1.
     */
    public int selectedIndex;

    public SingleAnswerAdapter(final RatingAnswerPresenter presenter) {
        if (presenter == null) {
            Intrinsics.checkNotNullParameter(presenter, "presenter");
            throw null;
        }
        this.presenter = presenter;
        this.selectedIndex = this.presenter.answerIndexArray.lastIndexOf("1");
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        SingleAnswerViewHolder holder = (SingleAnswerViewHolder) viewHolder;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        final RadioButton answerButton = holder.answerButton;

        Intrinsics.checkNotNullExpressionValue(answerButton, "holder.answerBtnText");
        // Both states come from selectedIndex so a recycled row never keeps an old check. The
        // click listener reads the selected state to decide whether to toggle off.
        answerButton.setChecked(position == selectedIndex);
        Intrinsics.checkNotNullExpressionValue(answerButton, "holder.answerBtnText");
        answerButton.setSelected(position == selectedIndex);

        Intrinsics.checkNotNullExpressionValue(answerButton, "holder.answerBtnText");

        // The text comes from presenter.getScale() while the count comes from question.getScale(),
        // so getScale() needs an entry for every counted position.
        answerButton.setText(presenter.getScale().get(position).getValue());

        // The listener captures the position at bind time. This holds because every click ends
        // with notifyDataSetChanged, which rebinds all rows.
        answerButton.setOnClickListener(new SingleAnswerClickListener(this, holder, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parentView, final int viewType) {
        if (parentView == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        View itemView =
                LayoutInflater.from(
                        parentView.getContext())
                        .inflate(
                                R.layout.single_answer_btn_item,
                                parentView,
                                false);

        Intrinsics.checkNotNullExpressionValue(itemView, "LayoutInflater.from(pare\u2026_btn_item, parent, false)");
        return new SingleAnswerViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return presenter.question.getScale().size();
    }
}
