/*
 * Handles the next click of an IntroductionQuestionFragment by calling nextQuestion on its
 * questionPageCallbacks, which is read at click time rather than at construction.
 */
package app.rate.page.back;

import app.rate.page.answer.AnswerPageContract;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class IntroductionNextClickListener implements View.OnClickListener {

  public final IntroductionQuestionFragment fragment;

  public IntroductionNextClickListener(IntroductionQuestionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // Goes on without an answer. questionPageCallbacks must be set before any click, or
    // the handler ends in throw null.
    AnswerPageContract answerPageContract = fragment.questionPageCallbacks;
    if (answerPageContract != null) {
      answerPageContract.nextQuestion(null);
    } else {
      // Throws UninitializedPropertyAccessException naming questionPageCallbacks; the throw null
      // after it is never reached and only ends the branch for the compiler.
      Intrinsics.throwUninitializedPropertyAccessException("questionPageCallbacks");
      throw null;
    }
  }
}
