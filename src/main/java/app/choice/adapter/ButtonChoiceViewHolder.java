package app.choice.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * Viewholder for the adapter that holds the 'single answer button' views.
 * The viewholder holds the view that is used in the recyclerview, so the
 * RadioButton as well
 */
public final class ButtonChoiceViewHolder extends RecyclerView.ViewHolder {

    public final AppCompatRadioButton answerButton;

    /**
     * A null view throws before any lookup. If the layout has no view with ViewIds.answer_btn,
     * answerButton is left null. If that id belongs to another view type, the cast throws.
     */
    public ButtonChoiceViewHolder(final View view) {
        super(view);
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        this.answerButton = (AppCompatRadioButton)view.findViewById(ViewIds.answer_btn);
    }


}
