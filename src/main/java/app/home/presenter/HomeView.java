package app.home.presenter;

import app.base.ErrorListener;
import app.rate.update.VersionUpdateModel;

/**
 * View interface for the [HomeActivity].
 */
public interface HomeView extends ErrorListener {

  void openProfile();

  void showUpdate(VersionUpdateModel model);

  void refreshStudyList();

  void openUrl(String url);

  /**
   * HomePresenter.loadData passes the registration id here.
   */
  void showUserEmail(String email);

  void sendSupportEmail();

  void showQuestionnaireList();

  void openLogin();

  void openStoreListing();
}
