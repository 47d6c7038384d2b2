package app.rate.page.choice;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import b0.r.c.i;
import b0.v.f;

import ext.ui.widget.input.keyboard.KeyboardExtensions;

public final class ChoiceFocusListener implements View.OnFocusChangeListener {

  public final ChoiceAdapter adapter;
  public final ChoiceEditViewHolder holder;
  public final int position;

  public ChoiceFocusListener(ChoiceAdapter adapter2, ChoiceEditViewHolder holder2, int i) {
    this.adapter = adapter2;
    this.holder = holder2;
    this.position = i;
  }

  /**
   * Only loss of focus does anything. The keyboard is always hidden first. A selected edit row is
   * then deselected and its position dropped, but only when its text is null or f.b holds for it.
   */
  @Override
  public final void onFocusChange(View view, boolean z) {
    boolean z2 = false;
    if (!z) {
      AppCompatEditText appCompatEditText = this.holder.editText;
      i.a(appCompatEditText, "holder.editText");
      KeyboardExtensions.hideKeyboard(appCompatEditText);
      ConstraintLayout constraintLayout = this.holder.editChoiceContainer;
      i.a(constraintLayout, "holder.editChoiceContainer");
      if (constraintLayout.isSelected()) {
        AppCompatEditText appCompatEditText2 = this.holder.editText;
        i.a(appCompatEditText2, "holder.editText");
        Editable text = appCompatEditText2.getText();
        if (text == null || f.b(text)) {
          z2 = true;
        }

        if (z2) {
          this.adapter.selectedPositions.remove(this.position);
          this.adapter.setEditChoiceSelected(this.holder, false);
        }
      }
    }
  }
}
