package app.rate.page.answer;

import de.solvonix.rate.domain.model.Answer;
import de.solvonix.rate.domain.model.questions.QuestionTypeAdapter;

/**
 * Answer page callbacks; the pages' next click listeners call nextQuestion(null) on it.
 */
public interface AnswerPageContract {

  QuestionTypeAdapter getQuestion();

  boolean isDiary();

  void nextQuestion(Answer answer);

  /** Going back with the page's answer. */
  void previousQuestion(Answer answer);

  Answer getAnswer();

  void refresh();

  /** The location comment button of a page; hosts without one ignore it. */
  default void pickLocation() {
  }
}
