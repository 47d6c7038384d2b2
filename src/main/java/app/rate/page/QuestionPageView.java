package app.rate.page;

import app.base.ErrorListener;

import de.solvonix.rate.domain.model.DeviceInfo;
import de.solvonix.rate.domain.model.questions.IntroductionQuestion;
import de.solvonix.rate.domain.model.questions.Question;

/*
 * A generic interface for a question view.
 *
 * This provides methods to populate and setup the UI.
 */
public interface QuestionPageView extends ErrorListener {

  boolean isValid();

  void showError();

  DeviceInfo getDeviceInfo();

  void setQuestionnaireProgress(int progress);

  void setFieldHint(int position, String hint);

  /**
   * Shows the introduction page; rateContext is passed separately from the IntroductionQuestion.
   */
  void showIntroduction(IntroductionQuestion introduction, String rateContext);

  void showQuestion(Question question, boolean shouldShowBack);

  void setButtons(boolean shouldShowBackButton, boolean shouldShowNextButton);

  void setTitle(String title);

  /**
   * true enters the loading state and false leaves it.
   */
  void setLoading(boolean shaking);

  String getButtonLabel(boolean showBack);

  boolean isLastPage();

  void close();

  void showThanks();

  void showSkipPrompt();

  /** Asks whether to leave the questionnaire. */
  void showExitDialog();

  /** Asks for the location a diary's answers carry (the location permission). */
  default void requestComment() {
    showSkipPrompt();
  }
}
