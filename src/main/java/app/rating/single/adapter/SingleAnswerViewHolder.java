/*
 * Holds the radio button of one scale row, looked up once when the holder is built.
 */
package app.rating.single.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ids.ViewIds;

public final class SingleAnswerViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatRadioButton answerButton;

    public SingleAnswerViewHolder(final View view) {
        super(view);
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        // The view with id answer_btn must be an AppCompatRadioButton, or this cast throws
        // ClassCastException.
        answerButton = (AppCompatRadioButton) view.findViewById(ViewIds.answer_btn);
    }
}
