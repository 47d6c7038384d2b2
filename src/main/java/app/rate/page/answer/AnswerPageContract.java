package app.rate.page.answer;

import de.solvonix.rate.domain.model.Answer;
import de.solvonix.rate.domain.model.questions.QuestionTypeAdapter;

/**
 * Answer page callbacks; the next, back and submit click listeners call setAnswer(null) on it.
 */
public interface AnswerPageContract {

  QuestionTypeAdapter getAdapter();

  boolean isAnswered();

  void setAnswer(Answer answer);

  void setDefaultAnswer(Answer answer);

  Answer getAnswer();

  void refresh();

  /** The current question, as some pages name getAdapter(). */
  default QuestionTypeAdapter getQuestion() {
    return getAdapter();
  }

  /** The current question's stored answer; pages write setDefaultAnswer as defaultAnswer = x. */
  default Answer getDefaultAnswer() {
    return getAnswer();
  }

  /** Going back with the page's answer, as YesNoAnswerFragment names setDefaultAnswer. */
  default void previousQuestion(Answer answer) {
    setDefaultAnswer(answer);
  }

  /** The location comment button of a page; hosts without one ignore it. */
  default void onActionClicked() {
  }
}
