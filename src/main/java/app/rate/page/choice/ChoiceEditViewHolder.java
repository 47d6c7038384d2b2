/*
 * Holds the free-text row's views: the field for the typed choice, the container whose selected
 * state marks the row as on, and the checkbox that mirrors it. ChoiceAdapter changes all three
 * together through setEditChoiceSelected.
 */
package app.rate.page.choice;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class ChoiceEditViewHolder extends RecyclerView.ViewHolder {

  public final AppCompatEditText editText;
  public final ConstraintLayout editChoiceContainer;
  public final AppCompatCheckBox checkButton;

  public ChoiceEditViewHolder(View view) {
    super(view);
    if (view != null) {
      this.editText = view.findViewById(ViewIds.answer_et);
      this.editChoiceContainer = view.findViewById(ViewIds.edit_choice_container);
      this.checkButton = view.findViewById(ViewIds.check_btn);
    } else {
      Intrinsics.checkNotNullParameter(view, "view");
      throw null;
    }
  }

}
