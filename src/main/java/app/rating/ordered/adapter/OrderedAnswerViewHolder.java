/*
 * Holds the answer text and the reorder icon of one ordered-answer row. Both are looked up once
 * when the holder is built.
 */
package app.rating.ordered.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class OrderedAnswerViewHolder extends RecyclerView.ViewHolder {
    public final TextView            answerText;
    public final AppCompatImageView  orderIcon;

    public OrderedAnswerViewHolder(final View view) {
        super(view);
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        // These ids must exist in the inflated layout, or the fields stay null and binding fails.
        answerText = view.findViewById(ViewIds.answer_tv);
        orderIcon = view.findViewById(ViewIds.orderIcon_iv);

    }
}
