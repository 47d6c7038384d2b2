/*
 * Toggles the single answer of a rating question when a row's button is tapped. It updates the
 * adapter's selectedIndex and the presenter's answerIndexArray, sets the view's enabled state and
 * redraws all rows.
 */
package app.rating.single.adapter;

import android.view.View;
import android.widget.RadioButton;

import kotlin.jvm.internal.Intrinsics;

public final class SingleAnswerClickListener
        implements View.OnClickListener {
    public final SingleAnswerAdapter adapter;
    public final SingleAnswerViewHolder holder;
    public final int position;

    public SingleAnswerClickListener(final SingleAnswerAdapter adapter, final SingleAnswerViewHolder holder, final int position) {
        this.adapter  = adapter;
        this.holder   = holder;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        final RadioButton answerButton = holder.answerButton;
        Intrinsics.checkNotNullExpressionValue(answerButton, "holder.answerBtnText");

        // The selected state was set at bind from selectedIndex, so tapping the chosen row clears
        // the choice.
        if (answerButton.isSelected()) {
            Intrinsics.checkNotNullExpressionValue(answerButton, "holder.answerBtnText");
            answerButton.setSelected(false);
            adapter.selectedIndex = -1;

            RatingAnswerPresenter presenter = adapter.presenter;

            // With no answer left, the enabled state follows whether the question may be skipped.
            presenter.answerIndexArray.set(presenter.answerIndexArray.lastIndexOf("1"), "0");

            presenter.getView().onEnabledChanged(presenter.question.isSkippable());

        } else {
            Intrinsics.checkNotNullExpressionValue(answerButton, "holder.answerBtnText");
            answerButton.setSelected(true);
            adapter.selectedIndex = position;

            RatingAnswerPresenter presenter = adapter.presenter;

            int selectedIndex = adapter.selectedIndex;

            // Clear previous selection
            int size = presenter.answerIndexArray.size();
            // Every entry is reset first, so only one "1" remains. With size 4 and position 2 the
            // array becomes ["0", "0", "1", "0"].
            for (int i = 0; i < size; ++i) {
                presenter.answerIndexArray.set(i, "0");
            }
            // Set current selection
            presenter.answerIndexArray.set(selectedIndex, "1");

            presenter.getView().onEnabledChanged(true);
        }

        // A full rebind unchecks the previously chosen row and gives every listener its current
        // position.
        adapter.notifyDataSetChanged();
    }
}
