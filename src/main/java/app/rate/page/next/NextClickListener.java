package app.rate.page.next;

import app.rate.page.answer.AnswerPageContract;

import android.view.View;

import b0.r.c.i;

public final class NextClickListener implements View.OnClickListener {

  public final QuestionFragment presenter;

  public NextClickListener(QuestionFragment presenter2) {
    this.presenter = presenter2;
  }

  @Override
  public final void onClick(View view) {
    // Clears the answer by passing null. questionPageCallbacks must be set before any click, or
    // the handler ends in throw null.
    AnswerPageContract answerPageContract = presenter.questionPageCallbacks;
    if (answerPageContract != null) {
      answerPageContract.setAnswer(null);
    } else {
      i.b("questionPageCallbacks");
      throw null;
    }
  }
}
