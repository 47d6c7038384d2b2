/*
 * Each tap first updates the adapter's selection, then reads the adapter's selectedIndex and
 * answerText again, so the presenter call reflects the state updateSelection has just left.
 */
package app.choice.adapter;

import android.view.View;

/**
 * A tap on the single choice's "other" row: kind 0 its text field (selects the row), kind 1 its
 * radio button (selects it, or clears it when it was the selected row). The presenter then holds
 * the row with its text, or no choice while the text is blank: the "other" choice counts only
 * with a text.
 */
public final class EditChoiceClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final ChoiceAdapter adapter;
    public final EditChoiceViewHolder holder;

    public EditChoiceClickListener(int kind, int position, ChoiceAdapter adapter, EditChoiceViewHolder holder) {
        this.kind = kind;
        this.position = position;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The flag is true only for a tap on the text field of the row that is already selected.
        // Any radio tap, or a tap on an unselected row, passes false.
        adapter.updateSelection(holder, position, kind == 0 && position == adapter.selectedIndex);
        String text = adapter.answerText;
        // For example, answerText of two spaces trims to empty, so the choice is cleared even when
        // this row is selected.
        if (adapter.selectedIndex == position && text != null && !text.trim().isEmpty()) {
            adapter.presenter.selectChoice(position, text);
        } else {
            adapter.presenter.clearSelection();
        }
    }
}
