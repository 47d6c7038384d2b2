/*
 * Renders a questionnaire's answer history in a RecyclerView, one row per answer, showing its date
 * and time. The adapter keeps no list of its own. Item count and row data are read from the
 * presenter's answers field at call time, so once the presenter replaces that list, the adapter
 * must be notified for the rows to change.
 */
package app.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import de.solvonix.rate.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AnswersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Source of the data. Its answers list must cover every position the RecyclerView asks to
     * bind.
     */
    public final AnswersHistoryPresenter presenter;

    public AnswersAdapter(AnswersHistoryPresenter presenter) {
        if (presenter == null) {
            Intrinsics.checkNotNullParameter(presenter, "presenter"); throw null;
        }
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent"); throw null;
        }
        return new AnswerViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_history_list_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // Follows the presenter's list directly, so this is zero until answers load.
        return presenter.answers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder"); throw null;
        }
        // Holders come only from onCreateViewHolder, so each one is an AnswerViewHolder, and the
        // cast below cannot fail here.
        AnswerItemView itemView = (AnswerItemView) holder;
        // Multiplying the stored seconds by 1000 gives epoch milliseconds for Date. For example,
        // 90 becomes 90000.
        long answerDate = presenter.answers.get(position).getAnswerDate();
        // the answer date is stored in seconds
        Date date = new Date(answerDate * 1000);
        // A new formatter per bind, because SimpleDateFormat is not thread-safe. Locale.US keeps
        // Western digits, and the device's default time zone applies.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy / HH:mm", Locale.US);
        String formattedDate;
        try {
            formattedDate = dateFormat.format(date);
        } catch (Exception e) {
            timber.log.Timber.d(e);
            formattedDate = "";
        }
        ((AnswerViewHolder) itemView).dateText.setText(formattedDate);
    }

    public static final class AnswerViewHolder extends RecyclerView.ViewHolder implements AnswerItemView {

        public final TextView dateText;

        public AnswerViewHolder(View view) {
            super(view);
            if (view == null) {
                Intrinsics.checkNotNullParameter(view, "view"); throw null;
            }
            // The view is looked up once per holder and reused each time the holder is rebound.
            dateText = (TextView) view.findViewById(ViewIds.date_tv);
        }
    }
}
