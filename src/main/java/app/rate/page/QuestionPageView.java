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

  boolean hasLocationPermission();

  /** Leaves the questionnaire for the home screen. */
  void openHome();

  DeviceInfo getDeviceInfo();

  void setQuestionnaireProgress(int progress);

  void showHistory(int questionnaireId, String questionnaireName);

  /**
   * Shows the introduction page; the questionnaire's name is passed separately from the
   * IntroductionQuestion.
   */
  void showIntroduction(IntroductionQuestion introduction, String questionnaireName);

  void showQuestion(Question question, boolean isBackward);

  void setButtons(boolean showInfoButton, boolean showHistoryButton);

  void setTitle(String title);

  /**
   * true enters the loading state and false leaves it.
   */
  void setLoading(boolean loading);

  /**
   * Starts location updates and returns the last known location as "latitude;longitude", or null.
   */
  String requestLocation(boolean showActivationHint);

  boolean isShowingPage();

  void openLocationPicker();

  void closeKeyboard();

  void requestLocationPermission();

  /** Asks whether to leave the questionnaire. */
  void showExitDialog();
}
