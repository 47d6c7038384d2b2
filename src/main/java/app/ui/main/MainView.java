package app.ui.main;

import app.base.ErrorListener;
import app.rate.update.VersionUpdateModel;

/**
 * Screens the main presenter routes between at startup, plus the update dialog.
 */
public interface MainView extends ErrorListener {
    void navigateToLogin();
    void navigateToOnboarding();
    void navigateToHome();
    /** Reads the launching dynamic link (a study id), then continues the launch. */
    void handleDynamicLink();
    void showUpdateDialog(VersionUpdateModel model);
}
