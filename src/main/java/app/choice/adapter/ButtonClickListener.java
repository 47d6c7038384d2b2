/*
 * Toggles the answer button of one list row. A tap on a selected button deselects it, sets
 * selectedIndex to -1 and tells the presenter to clear its selection. Otherwise the row is
 * selected, its position is stored and the choice is reported with no text. After each tap, all
 * rows are rebound, so only the row at selectedIndex stays checked.
 */
package app.choice.adapter;

import android.view.View;
import android.widget.RadioButton;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {


    public final ChoiceAdapter adapter;
    public final ButtonChoiceViewHolder holder;
    public final int position;

    public ButtonClickListener(ChoiceAdapter adapter, ButtonChoiceViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RadioButton radioButton2 = this.holder.answerButton;
        Intrinsics.checkNotNullExpressionValue(radioButton2, "holder.answerBtnText");
        // Reads the view's selected state, which onBindViewHolder keeps equal to position ==
        // selectedIndex, so a second tap on the chosen row clears it.
        if (radioButton2.isSelected()) {
            RadioButton radioButton22 = this.holder.answerButton;
            Intrinsics.checkNotNullExpressionValue(radioButton22, "holder.answerBtnText");
            radioButton22.setSelected(false);
            this.adapter.selectedIndex = -1;
            this.adapter.presenter.clearSelection();
        } else {
            RadioButton radioButton3 = this.holder.answerButton;
            Intrinsics.checkNotNullExpressionValue(radioButton3, "holder.answerBtnText");
            radioButton3.setSelected(true);
            this.adapter.selectedIndex = this.position;
            // The text is null because button rows have no free input.
            this.adapter.presenter.selectChoice(this.adapter.selectedIndex, null);
        }
        this.adapter.notifyDataSetChanged();
    }
}
