package app.home.presenter;

import app.base.ErrorListener;
import app.rate.update.VersionUpdateModel;

/**
 * View interface for the [HomeActivity].
 */
public interface HomeView extends ErrorListener {

  void openStore();

  void showUpdate(VersionUpdateModel model);

  void showLoading();

  void showTitle(String version);

  /**
   * HomePresenter.loadData passes the registration id here, not an app version.
   */
  void showVersion(String version);

  void showOfflineMessage();

  void close();

  void hideProgress();

  void showEmptyState();
}
