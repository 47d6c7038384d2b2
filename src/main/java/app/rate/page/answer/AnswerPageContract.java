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
}
