package app.ui.main;

import app.base.ErrorListener;
import app.rate.update.VersionUpdateModel;

/**
 * Screens the main presenter routes between at startup, plus the update dialog.
 */
public interface MainView extends ErrorListener {
    void navigateToLogin();
    void navigateToRegistration();
    void navigateToOnboarding();
    void navigateToHome();
    void showUpdateDialog(VersionUpdateModel model);
}
