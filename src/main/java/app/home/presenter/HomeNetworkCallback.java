package app.home.presenter;

import android.net.ConnectivityManager;
import android.net.Network;

import de.solvonix.rate.ui.home.HomeActivity;

/**
 * Network callback for the [HomeActivity].
 */
public final class HomeNetworkCallback extends ConnectivityManager.NetworkCallback {
  public final HomeActivity activity;

  public HomeNetworkCallback(HomeActivity activity) {
    super();
    this.activity = activity;
  }

  @Override public void onAvailable(Network network) {
    // Refreshes only while this window has focus; a network that comes back while another window
    // or dialog holds focus is ignored.
    if (this.activity.hasWindowFocus()) {
      /* The network is available and the window is focused, refresh the app version information    */
      HomePresenter presenter = HomeActivity.presenterOf(this.activity);
      // The version check is started before showLoading is called on the view.
      presenter.fetchAppVersion();
      presenter.getView().refreshStudyList();
    }
  }
}
