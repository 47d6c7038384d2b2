/*
 * Runs after each change of the explanation field and passes the field's full text to
 * presenter.setExplanation. The string argument is only checked for null; the text is read again
 * from the cached explain_et view. A null Editable passes null to setExplanation.
 */
package app.rate.page.explain;

import android.text.Editable;

import app.ui.ids.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.textfield.TextInputEditText;

public final class ExplainTextChangeHandler extends Lambda<Object> implements Function1<Object, Object> {

  public final FeedbackQuestionFragment fragment;

  public ExplainTextChangeHandler(FeedbackQuestionFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  public Object invoke(String str) {
    if (str == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    FeedbackQuestionPresenter presenter = fragment.getPresenter();
    TextInputEditText explain_et = (TextInputEditText) this.fragment
        .findCachedView(ViewIds.explain_et);
    Intrinsics.checkNotNullExpressionValue(explain_et, "explain_et");
    // Reads the field itself rather than using str, so the stored value is always the field's
    // whole current text.
    Editable text = explain_et.getText();
    presenter.setExplanation(text != null ? text.toString() : null);
    return Unit.INSTANCE;
  }

  /** Function1's call: the text is a String. */
  @Override
  public Object invoke(Object text) {
    return invoke((String) text);
  }
}
