/*
 * Shows the presenter's choices as a single-select list of radio rows. When the question allows
 * another input, the last row is a free-text row instead. The adapter keeps the chosen position in
 * selectedIndex and the typed text in answerText. The click, focus and text listeners write these
 * fields and notify the presenter, and notifyDataSetChanged then rebinds every row from them. The
 * starting state comes from the presenter's answerIndexArray and details.
 */
package app.choice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.extensions.ViewHelpers;

import de.solvonix.rate.R;
import de.solvonix.rate.domain.model.questions.SingleChoiceQuestion;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Position of the chosen row, or -1 for none. A row is drawn checked only when its position
     * equals this value.
     */
    public int selectedIndex;

    /**
     * Holds the text that the user entered into the editable choice.
     */
    public String answerText;


    /**
     * Supplies the choices, the question and the earlier answer, and receives each selectChoice or
     * clearSelection.
     */
    public final SingleChoicePresenter presenter;


    public ChoiceAdapter(final SingleChoicePresenter presenter) {
        if (presenter == null) {
            Intrinsics.checkNotNullParameter(presenter, "presenter");
            throw null;
        }
        this.presenter = presenter;
        // answerIndexArray must be initialized in the presenter before this adapter is built, or
        // construction throws.
        List<String> answerIndexArray = this.presenter.answerIndexArray;
        if (answerIndexArray == null) {
            Intrinsics.throwUninitializedPropertyAccessException("answerIndexArray");
            throw null;
        }
        // The last "1" marks the earlier choice, and no "1" gives -1. For example, ["0","1","0"]
        // starts at 1 and ["0","0"] starts with nothing chosen.
        this.selectedIndex = answerIndexArray.lastIndexOf("1");
        // Restores text typed earlier so the selected edit row can show it again.
        this.answerText = this.presenter.details;
  }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate;
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        } else if (viewType != 1) {
            if (viewType != 2) {
                inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_answer_edit_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026edit_item, parent, false)");
                return new ButtonChoiceViewHolder(inflate);
            }
            inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_answer_edit_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026edit_item, parent, false)");
            return new EditChoiceViewHolder(inflate);
        } else {
            inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_answer_btn_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026_btn_item, parent, false)");
            return new ButtonChoiceViewHolder(inflate);
        }
    }

    /**
     * When alreadySelected is true, nothing changes. Otherwise the row at position is toggled: if
     * it is the selected row, selectedIndex becomes -1; if not, it becomes selected. All rows are
     * then rebound so the other rows drop their check.
     */
    public final void updateSelection(EditChoiceViewHolder editChoiceViewHolder, int position, boolean alreadySelected) {
        // EditFocusListener passes true when the focused row is already chosen, so gaining focus
        // never unchecks it.
        if (!alreadySelected) {
            // Tapping the chosen row again clears the choice; any other row becomes the choice.
            if (selectedIndex==position) {
                ViewGroup viewGroup = editChoiceViewHolder.choiceContainer;
                Intrinsics.checkNotNullExpressionValue(viewGroup, "holder.editChoiceContainer");
                viewGroup.setSelected(false);
                RadioButton radioButton = editChoiceViewHolder.radioButton;
                Intrinsics.checkNotNullExpressionValue(radioButton, "holder.radioButton");
                radioButton.setChecked(false);
                selectedIndex=-1;
            } else {
                ViewGroup viewGroup2 = editChoiceViewHolder.choiceContainer;
                Intrinsics.checkNotNullExpressionValue(viewGroup2, "holder.editChoiceContainer");
                viewGroup2.setSelected(true);
                RadioButton radioButton2 = editChoiceViewHolder.radioButton;
                Intrinsics.checkNotNullExpressionValue(radioButton2, "holder.radioButton");
                radioButton2.setChecked(true);
                selectedIndex = position;
            }
            // Rebinding every row unchecks the row that was chosen before.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        List<String> choices = presenter.choices;
        if (choices == null) {
            Intrinsics.throwUninitializedPropertyAccessException("choices");
            throw null;
        }
        if (choices.size() - 1 == position) {
            SingleChoiceQuestion question = presenter.question;
            if (question == null) {
                Intrinsics.throwUninitializedPropertyAccessException("question");
                throw null;
            }
            if (question.getAddOtherChoiceInput()) {
                return 2;
            }
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        return this.presenter.getChoices().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder == null) {
                Intrinsics.checkNotNullParameter(null, "holder");
                throw null;
            } else if (viewHolder.getItemViewType() != 1) {
                if (viewHolder.getItemViewType() == 2) {
                    final EditChoiceViewHolder holder = (EditChoiceViewHolder) viewHolder;
                    RadioButton radioButton = holder.radioButton;
                    Intrinsics.checkNotNullExpressionValue(radioButton, "holder.radioButton");
                    // The radio's checked state and the container's selected state both follow
                    // selectedIndex.
                    radioButton.setChecked(position == this.selectedIndex);
                    ViewGroup viewGroup = holder.choiceContainer;
                    Intrinsics.checkNotNullExpressionValue(viewGroup, "holder.editChoiceContainer");
                    viewGroup.setSelected(position == this.selectedIndex);
                    EditText editText = holder.editText;
                    Intrinsics.checkNotNullExpressionValue(editText, "holder.editText");
                    // The choice's label shows as a hint, so the field's text is left for the
                    // user's own answer.
                    editText.setHint(this.presenter.getChoices().get(position));
                    // Only the selected edit row takes focus and shows answerText; an unselected
                    // row shows just its hint.
                    if (position == this.selectedIndex) {
                        holder.editText.requestFocus();
                        holder.editText.setText(this.answerText);
                    }
                    AppCompatEditText appCompatEditText = holder.editText;
                    Intrinsics.checkNotNullExpressionValue(appCompatEditText, "holder.editText");
                    // Each change of text goes to InsertedTextHandler, which stores it and reports
                    // it to the presenter.
                    ViewHelpers.afterTextChanged(appCompatEditText, new InsertedTextHandler(this));
                    // Focus, taps on the text field and taps on the radio button each get a
                    // listener bound to this row's position.
                    holder.editText.setOnFocusChangeListener(new EditFocusListener(this, holder, position));
                    holder.editText.setOnClickListener(new EditChoiceClickListener(0, position, this, holder));
                    holder.radioButton.setOnClickListener(new EditChoiceClickListener(1, position, this, holder));
                }
            } else {
                final ButtonChoiceViewHolder holder2 = (ButtonChoiceViewHolder) viewHolder;
                RadioButton radioButton2 = holder2.answerButton;
                Intrinsics.checkNotNullExpressionValue(radioButton2, "holder.answerBtnText");
                // The checked state draws the radio button, and the selected state is what
                // ButtonClickListener reads to decide whether a tap toggles off.
                radioButton2.setChecked(position == this.selectedIndex);
                RadioButton radioButton3 = holder2.answerButton;
                Intrinsics.checkNotNullExpressionValue(radioButton3, "holder.answerBtnText");
                radioButton3.setSelected(position == this.selectedIndex);
                RadioButton radioButton4 = holder2.answerButton;
                Intrinsics.checkNotNullExpressionValue(radioButton4, "holder.answerBtnText");
                radioButton4.setText(this.presenter.getChoices().get(position));
                holder2.answerButton.setOnClickListener(new ButtonClickListener(this, holder2, position));
            }
    }

    /**
     * Lets InsertedTextHandler write answerText.
     */
    public static void setAnswerText(ChoiceAdapter choiceAdapter, String str) {
        choiceAdapter.answerText = str;
    }
}
