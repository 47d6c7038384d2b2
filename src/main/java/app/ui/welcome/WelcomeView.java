package app.ui.welcome;

/**
 * Contract the welcome presenter drives; readiness is reported by the view.
 */
public interface WelcomeView {
    void openHome();
    boolean checkLocationPermission();
}
