package app.rate.page.explain;

import android.text.Editable;

import app.ui.ids.ViewIds;

import b0.l;
import b0.r.b.b;
import b0.r.c.i;
import b0.r.c.j;

import com.google.android.material.textfield.TextInputEditText;

public final class ExplainTextChangeHandler extends j implements b {

  public final FeedbackQuestionFragment fragment;

  public ExplainTextChangeHandler(FeedbackQuestionFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  /**
   * Ignores the passed string and rereads explain_et, so the presenter gets the field's current
   * text. A null Editable becomes a null explanation.
   */
  public Object a(String str) {
    if (str == null) {
      i.a("it");
      throw null;
    }
    FeedbackQuestionPresenter presenter = fragment.getPresenter();
    TextInputEditText explain_et = (TextInputEditText) this.fragment
        .findCachedView(ViewIds.explain_et);
    i.a(explain_et, "explain_et");
    Editable text = explain_et.getText();
    presenter.setExplanation(text != null ? text.toString() : null);
    return l.a;
  }

  /** Function1's call: the text is a String. */
  @Override
  public Object a(Object text) {
    return a((String) text);
  }
}
