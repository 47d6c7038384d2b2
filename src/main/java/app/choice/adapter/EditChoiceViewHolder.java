/*
 * Holds the free-text choice row's views: the text field, the container that shows selection and
 * the radio button. Each is looked up once by id from the inflated view. ChoiceAdapter sets their
 * checked, selected and text state on each bind, and EditFocusListener uses them to move focus and
 * to show or hide the keyboard.
 */
package app.choice.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewHolder class used in the {@link ChoiceAdapter}
 * represents one editTextView in the presented recyclerview
 */
public final class EditChoiceViewHolder extends RecyclerView.ViewHolder{

    public final AppCompatEditText editText;
    public final ConstraintLayout choiceContainer;
    public final AppCompatRadioButton radioButton;

    public EditChoiceViewHolder(View view) {
        super(view);

        if (view==null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        this.editText = (AppCompatEditText)view.findViewById(ViewIds.answer_et);

       this.choiceContainer = (ConstraintLayout) view.findViewById(ViewIds.edit_choice_container);
        this.radioButton = (AppCompatRadioButton) view.findViewById(ViewIds.radio_btn);
    }
}
