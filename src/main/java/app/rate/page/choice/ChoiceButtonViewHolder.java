/*
 * Holds a checkbox row's views, found once when the row is built: the checkbox that shows and
 * toggles one fixed choice, and a separate view that ChoiceClickListener asks to take focus when
 * the choice is turned on.
 */
package app.rate.page.choice;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class ChoiceButtonViewHolder extends RecyclerView.ViewHolder {

  public final AppCompatCheckBox answerTextBtn;
  public final View focusableView;

  public ChoiceButtonViewHolder(View view) {
    super(view);
    if (view != null) {
      this.answerTextBtn = view.findViewById(ViewIds.answer_btn);
      this.focusableView = view.findViewById(ViewIds.focusable_view);
    } else {
      Intrinsics.checkNotNullParameter(view, "view");
      throw null;
    }
  }
}
