/*
 * On click, reads the cached explain_et field and stores its text in the presenter's explanation
 * field, or null when the field has no Editable. It then calls updateNextButton, so the button
 * state reflects that stored text.
 */
package app.rate.page.explain;

import android.text.Editable;
import android.view.View;

import app.ui.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textfield.TextInputEditText;

public final class ExplainClickListener implements View.OnClickListener {

  public final FeedbackQuestionFragment fragment;

  public ExplainClickListener(FeedbackQuestionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    FeedbackQuestionPresenter presenter = fragment.getPresenter();
    TextInputEditText textInputEditText = (TextInputEditText) this.fragment
        .findCachedView(ViewIds.explain_et);
    Intrinsics.checkNotNullExpressionValue(textInputEditText, "explain_et");
    Editable text = textInputEditText.getText();
    presenter.explanation = text != null ? text.toString() : null;
    presenter.updateNextButton();
  }
}
