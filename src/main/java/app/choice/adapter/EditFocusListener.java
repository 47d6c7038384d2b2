package app.choice.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.util.ViewExtensions;

import b0.r.c.Intrinsics;

public final class EditFocusListener implements View.OnFocusChangeListener {
    
    public final ChoiceAdapter adapter;
    public final EditChoiceViewHolder holder;
    public final int position;

    public EditFocusListener(ChoiceAdapter choiceAdapter, EditChoiceViewHolder editChoiceViewHolder, int i) {
        this.adapter = choiceAdapter;
        this.holder = editChoiceViewHolder;
        this.position = i;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // On gaining focus it passes whether this row is already selected. updateSelection then
        // does nothing, so focusing the selected row never deselects it.
        if (z) {
            ChoiceAdapter choiceAdapter = this.adapter;
            EditChoiceViewHolder editChoiceViewHolder = this.holder;
            int i = this.position;
            choiceAdapter.updateSelection(editChoiceViewHolder, i, i == choiceAdapter.selectedIndex);
            AppCompatEditText appCompatEditText = this.holder.editText;
            Intrinsics.a((Object) appCompatEditText, "holder.editText");
            ViewExtensions.showKeyboard(appCompatEditText);
            return;
        }
        // On losing focus, focus moves to the row's container and the keyboard is hidden.
        this.holder.editText.clearFocus();
        this.holder.choiceContainer.requestFocus();
        AppCompatEditText appCompatEditText2 = this.holder.editText;
        Intrinsics.a((Object) appCompatEditText2, "holder.editText");
        ViewExtensions.hideKeyboard(appCompatEditText2);
    }
}
