/*
 * Shows a multiple-choice question's choices in a RecyclerView and writes the user's picks back
 * into MultipleChoicePresenter. The adapter and its listeners share one set of selected positions,
 * taken from the presenter when the adapter is built. ChoiceClickListener,
 * ChoiceTextChangeHandler, ChoiceFocusListener and toggleEditChoice change that set and the row
 * views. saveAnswer then copies the set into the presenter's answerIndexList and answerDetails and
 * enables or disables the next button. Each row is a checkbox choice, except the last one, which
 * becomes a free-text row when the question allows another-choice input.
 */
package app.rate.page.choice;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import de.solvonix.rate.R;

import app.ui.extensions.ViewExtensionsKt;
import app.ui.extensions.ViewHelpers;

import java.util.HashSet;
import java.util.Iterator;

public final class ChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Supplies the choices and question flags; saveAnswer writes into its answerIndexList and
   * answerDetails and tells its view whether the user may go on.
   */
  public final MultipleChoicePresenter presenter;

  /**
   * Positions of the chosen rows. Both branches of onBindViewHolder read it, and the click, text
   * and focus listeners change it before saving.
   */
  public HashSet<Integer> selectedPositions;

  /**
   * The presenter's answerDetails as it stood at construction. Binding uses it only to decide
   * whether to refill the free-text row, and ChoiceClickListener saves it as the details text.
   */
  public String answerText;

  /**
   * A non-null presenter is required; null ends in the Kotlin null check and throw null.
   */
  public ChoiceAdapter(MultipleChoicePresenter multipleChoicePresenter) {
    super();
    if (multipleChoicePresenter != null) {
      this.presenter = multipleChoicePresenter;
      this.selectedPositions = this.presenter.getSelectedIndexes();
      this.answerText = this.presenter.answerDetails;
      return;
    }
    Intrinsics.checkNotNullParameter(null, "presenter");
    throw null;
  }

  /**
   * Static entry the listener classes use to run saveAnswer on a given adapter.
   */
  public static final void updateAnswer(ChoiceAdapter adapter, String answerText) {
    adapter.saveAnswer(answerText);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (parent == null) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      throw null;
    }

    // Type 1 inflates the checkbox row and type 2 the free-text row; any other type falls back to
    // the checkbox row.
    switch (viewType) {
      case 1:
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.multiple_answer_btn_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…_btn_item, parent, false)");
        return new ChoiceButtonViewHolder(view);
      case 2:
        View view2 = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.multiple_answer_edit_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view2, "LayoutInflater.from(pare…edit_item, parent, false)");
        return new ChoiceEditViewHolder(view2);
      default:
        View fallbackView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.multiple_answer_btn_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(fallbackView, "LayoutInflater.from(pare…_btn_item, parent, false)");
        return new ChoiceButtonViewHolder(fallbackView);
    }

  }

  // Marks the selected positions in the presenter's answer index list and updates the next button.
  public final void saveAnswer(String answerText) {
    // With at least one selection, every entry is reset to "0" first, so choices that left the set
    // lose their mark before the selected ones are set to "1".
    if (this.selectedPositions.size() > 0) {
      MultipleChoicePresenter multipleChoicePresenter = this.presenter;
      HashSet<Integer> hashSet = this.selectedPositions;
      if (hashSet == null) {
        Intrinsics.checkNotNullParameter(null, "selectedPosition");
        throw null;
      }
      int size = multipleChoicePresenter.answerIndexList.size();
      for (int index = 0; index < size; index++) {
        multipleChoicePresenter.answerIndexList.set(index, "0");
      }
      // The details text is kept only when the last choice index is selected. With 4 choices and
      // selection {1, 3}, answerDetails becomes answerText and answerIndexList ends as
      // "0","1","0","1".
      if (hashSet.contains(Integer.valueOf(multipleChoicePresenter.choices.size() - 1))) {
        multipleChoicePresenter.answerDetails = answerText;
      } else {
        multipleChoicePresenter.answerDetails = null;
      }
      Iterator<Integer> it = hashSet.iterator();
      while (it.hasNext()) {
        int intValue = ((Number) it.next()).intValue();
        multipleChoicePresenter.answerIndexList.set(intValue, "1");
      }
      // Any selection lets the user go on.
      multipleChoicePresenter.getView().onEnabledChanged(true);
    } else {
      // With nothing selected, all marks and the details are cleared, and the next button is
      // enabled only if the question may be skipped.
      MultipleChoicePresenter multipleChoicePresenter2 = this.presenter;
      multipleChoicePresenter2.answerDetails = null;
      int size2 = multipleChoicePresenter2.answerIndexList.size();
      for (int index = 0; index < size2; index++) {
        multipleChoicePresenter2.answerIndexList.set(index, "0");
      }
      multipleChoicePresenter2.getView()
          .onEnabledChanged(multipleChoicePresenter2.question.isSkippable());
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Only the last position is the free-text row, and only when the question asks for
    // another-choice input. With 5 choices and the flag set, position 4 gets type 2 and positions
    // 0 to 3 get type 1.
    boolean isOtherInputRow = this.presenter.choices.size() - 1 == position
        && this.presenter.question.getAddOtherChoiceInput();
    if (isOtherInputRow) {
      return 2;
    }
    return 1;
  }

  @Override
  public int getItemCount() {
    return presenter.getChoices().size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder == null) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      throw null;
    }
    // The cast matches the holder, because onCreateViewHolder built the holder for this view type.
    switch (holder.getItemViewType()) {
      case 1:
        ChoiceButtonViewHolder choiceButtonViewHolder = (ChoiceButtonViewHolder) holder;
        AppCompatCheckBox appCompatCheckBox = choiceButtonViewHolder.answerTextBtn;
        Intrinsics.checkNotNullExpressionValue(appCompatCheckBox, "holder.answerTextBtn");
        // Both checked and selected follow the set, since ChoiceClickListener decides whether to
        // toggle from isSelected.
        appCompatCheckBox.setChecked(selectedPositions.contains(position));
        AppCompatCheckBox appCompatCheckBox2 = choiceButtonViewHolder.answerTextBtn;
        Intrinsics.checkNotNullExpressionValue(appCompatCheckBox2, "holder.answerTextBtn");
        appCompatCheckBox2.setSelected(selectedPositions.contains(position));
        AppCompatCheckBox appCompatCheckBox3 = choiceButtonViewHolder.answerTextBtn;
        Intrinsics.checkNotNullExpressionValue(appCompatCheckBox3, "holder.answerTextBtn");
        appCompatCheckBox3.setText(presenter.getChoices().get(position));
        // A new listener on every bind carries this row's current position.
        choiceButtonViewHolder.answerTextBtn
            .setOnClickListener(new ChoiceClickListener(this, choiceButtonViewHolder, position));
        return;
      case 2:
        ChoiceEditViewHolder choiceEditViewHolder = (ChoiceEditViewHolder) holder;
        ConstraintLayout constraintLayout = choiceEditViewHolder.editChoiceContainer;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "holder.editChoiceContainer");
        constraintLayout.setSelected(selectedPositions.contains(position));
        AppCompatCheckBox appCompatCheckBox4 = choiceEditViewHolder.checkButton;
        Intrinsics.checkNotNullExpressionValue(appCompatCheckBox4, "holder.checkButton");
        appCompatCheckBox4.setChecked(selectedPositions.contains(position));
        // Stored details are put back only for a selected row whose stored answerText is
        // non-empty; otherwise the choice label shows as the hint.
        if (answerText != null && answerText.length() != 0
            && selectedPositions.contains(position)) {
          choiceEditViewHolder.editText.setText(presenter.answerDetails);
        } else {
          AppCompatEditText appCompatEditText = choiceEditViewHolder.editText;
          Intrinsics.checkNotNullExpressionValue(appCompatEditText, "holder.editText");
          appCompatEditText.setHint(presenter.getChoices().get(position));
        }
        AppCompatEditText appCompatEditText2 = choiceEditViewHolder.editText;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText2, "holder.editText");
        // Each text change updates the set and saves. Losing focus drops a selected row whose text
        // is blank.
        ViewHelpers.afterTextChanged(appCompatEditText2,
            new ChoiceTextChangeHandler(this, position));
        choiceEditViewHolder.editText
            .setOnFocusChangeListener(new ChoiceFocusListener(this, choiceEditViewHolder, position));
        // Tapping the field and tapping its checkbox both toggle the row the same way.
        choiceEditViewHolder.editText.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            toggleEditChoice(choiceEditViewHolder, position);
          }
        });
        choiceEditViewHolder.checkButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            toggleEditChoice(choiceEditViewHolder, position);
          }
        });
        return;
      default:
        return;
    }
  }

  /**
   * Keeps checked and selected in step for a checkbox row.
   */
  public final void setButtonChoiceSelected(ChoiceButtonViewHolder holder, boolean selected) {
    AppCompatCheckBox appCompatCheckBox = holder.answerTextBtn;
    Intrinsics.checkNotNullExpressionValue(appCompatCheckBox, "holder.answerTextBtn");
    appCompatCheckBox.setChecked(selected);
    AppCompatCheckBox appCompatCheckBox2 = holder.answerTextBtn;
    Intrinsics.checkNotNullExpressionValue(appCompatCheckBox2, "holder.answerTextBtn");
    appCompatCheckBox2.setSelected(selected);
  }

  /**
   * Turns the free-text row off if its container is selected, or on otherwise, then saves with the
   * field's current text.
   */
  public final void toggleEditChoice(ChoiceEditViewHolder holder, int position) {
    boolean hasText = false;
    ConstraintLayout constraintLayout = holder.editChoiceContainer;
    Intrinsics.checkNotNullExpressionValue(constraintLayout, "holder.editChoiceContainer");
    if (constraintLayout.isSelected()) {
      selectedPositions.remove(position);
      setEditChoiceSelected(holder, false);
    } else {
      setEditChoiceSelected(holder, true);
      AppCompatEditText appCompatEditText = holder.editText;
      Intrinsics.checkNotNullExpressionValue(appCompatEditText, "holder.editText");
      Editable text = appCompatEditText.getText();
      if (text != null && !StringsKt.isBlank(text)) {
        hasText = true;
      }
      // Turning the row on counts as a choice only when the field already holds non-blank text. An
      // empty row looks selected, but its position is added only once ChoiceTextChangeHandler sees
      // text.
      if (hasText) {
        selectedPositions.add(position);
      }
    }

    AppCompatEditText appCompatEditText2 = holder.editText;
    Intrinsics.checkNotNullExpressionValue(appCompatEditText2, "holder.editText");
    saveAnswer(String.valueOf(appCompatEditText2.getText()));
  }

  /**
   * The container's selected state is the row's on/off flag, read by toggleEditChoice and
   * ChoiceFocusListener.
   */
  public final void setEditChoiceSelected(ChoiceEditViewHolder holder, boolean selected) {
    ConstraintLayout constraintLayout = holder.editChoiceContainer;
    Intrinsics.checkNotNullExpressionValue(constraintLayout, "holder.editChoiceContainer");
    constraintLayout.setSelected(selected);
    AppCompatCheckBox appCompatCheckBox = holder.checkButton;
    Intrinsics.checkNotNullExpressionValue(appCompatCheckBox, "holder.checkButton");
    appCompatCheckBox.setChecked(selected);
    AppCompatEditText appCompatEditText = holder.editText;
    Intrinsics.checkNotNullExpressionValue(appCompatEditText, "holder.editText");
    // The field takes touch focus and shows a cursor only while the row is on.
    appCompatEditText.setFocusableInTouchMode(selected);
    AppCompatEditText appCompatEditText2 = holder.editText;
    Intrinsics.checkNotNullExpressionValue(appCompatEditText2, "holder.editText");
    appCompatEditText2.setCursorVisible(selected);
    // Selecting focuses the field and opens the keyboard; deselecting clears focus and hides it.
    // The container is deselected first, so a focus loss this causes finds the row already off in
    // ChoiceFocusListener.
    if (selected) {
      holder.editText.requestFocus();
      AppCompatEditText appCompatEditText3 = holder.editText;
      Intrinsics.checkNotNullExpressionValue(appCompatEditText3, "holder.editText");
      ViewExtensionsKt.showKeyboard(appCompatEditText3);
    } else {
      holder.editText.clearFocus();
      AppCompatEditText appCompatEditText4 = holder.editText;
      Intrinsics.checkNotNullExpressionValue(appCompatEditText4, "holder.editText");
      ViewHelpers.hideKeyboard(appCompatEditText4);
    }
  }
}
