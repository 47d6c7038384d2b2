/*
 * Links focus on the free-text row to selection. When the field gains focus, the row becomes the
 * choice unless it already is, and the keyboard opens. When focus is lost, it moves to the row's
 * container and the keyboard is hidden.
 */
package app.choice.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.extensions.ViewExtensionsKt;
import app.ui.extensions.ViewHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class EditFocusListener implements View.OnFocusChangeListener {
    
    public final ChoiceAdapter adapter;
    public final EditChoiceViewHolder holder;
    public final int position;

    public EditFocusListener(ChoiceAdapter adapter, EditChoiceViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // Passing whether this row is already chosen keeps a selected row selected when it
            // gets focus again, instead of toggling it off.
            this.adapter.updateSelection(this.holder, this.position,
                    this.position == this.adapter.selectedIndex);
            AppCompatEditText appCompatEditText = this.holder.editText;
            Intrinsics.checkNotNullExpressionValue(appCompatEditText, "holder.editText");
            ViewExtensionsKt.showKeyboard(appCompatEditText);
            return;
        }
        this.holder.editText.clearFocus();
        // Giving focus to the container keeps the text field unfocused once it has lost focus.
        this.holder.choiceContainer.requestFocus();
        AppCompatEditText appCompatEditText2 = this.holder.editText;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText2, "holder.editText");
        ViewHelpers.hideKeyboard(appCompatEditText2);
    }
}
