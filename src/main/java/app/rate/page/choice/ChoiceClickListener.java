/*
 * Toggles one checkbox choice when it is clicked. It reads the checkbox's selected state, which
 * ChoiceAdapter keeps equal to checked, and removes or adds the row's position in the shared set.
 * Before marking a row on, it requests focus for the row's focusableView. It then saves through
 * ChoiceAdapter.updateAnswer, passing the adapter's stored answerText rather than the live text of
 * the free-text field.
 */
package app.rate.page.choice;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import kotlin.jvm.internal.Intrinsics;

public final class ChoiceClickListener implements View.OnClickListener {

  public final ChoiceAdapter adapter;
  public final ChoiceButtonViewHolder holder;
  public final int position;

  public ChoiceClickListener(ChoiceAdapter adapter, ChoiceButtonViewHolder holder, int position) {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    AppCompatCheckBox appCompatCheckBox = this.holder.answerTextBtn;
    Intrinsics.checkNotNullExpressionValue(appCompatCheckBox, "holder.answerTextBtn");
    if (appCompatCheckBox.isSelected()) {
      this.adapter.selectedPositions.remove(this.position);
      this.adapter.setButtonChoiceSelected(this.holder, false);
    } else {
      this.adapter.selectedPositions.add(this.position);
      this.holder.focusableView.requestFocus();
      this.adapter.setButtonChoiceSelected(this.holder, true);
    }
    ChoiceAdapter.updateAnswer(this.adapter, this.adapter.answerText);
  }
}
