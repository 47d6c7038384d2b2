/*
 * Runs when the free-text row's field loses focus. It hides the keyboard, then checks the row. If
 * the row is marked on but its text is null or blank, its position leaves the shared set and the
 * row is turned off. This stops an empty row from staying selected. No save is made here, so the
 * presenter's answer lists change only at the next saveAnswer call.
 */
package app.rate.page.choice;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.extensions.ViewHelpers;

public final class ChoiceFocusListener implements View.OnFocusChangeListener {

  public final ChoiceAdapter adapter;
  public final ChoiceEditViewHolder holder;
  public final int position;

  public ChoiceFocusListener(ChoiceAdapter adapter, ChoiceEditViewHolder holder, int position) {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    boolean textEmpty = false;
    // Gaining focus does nothing; only a focus loss is handled.
    if (!hasFocus) {
      AppCompatEditText appCompatEditText = this.holder.editText;
      Intrinsics.checkNotNullExpressionValue(appCompatEditText, "holder.editText");
      ViewHelpers.hideKeyboard(appCompatEditText);
      ConstraintLayout constraintLayout = this.holder.editChoiceContainer;
      Intrinsics.checkNotNullExpressionValue(constraintLayout, "holder.editChoiceContainer");
      if (constraintLayout.isSelected()) {
        AppCompatEditText appCompatEditText2 = this.holder.editText;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText2, "holder.editText");
        Editable text = appCompatEditText2.getText();
        if (text == null || StringsKt.isBlank(text)) {
          textEmpty = true;
        }

        // A row holding non-blank text stays selected with its position kept.
        if (textEmpty) {
          this.adapter.selectedPositions.remove(this.position);
          this.adapter.setEditChoiceSelected(this.holder, false);
        }
      }
    }
  }
}
