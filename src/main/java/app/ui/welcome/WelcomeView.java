package app.ui.welcome;

/**
 * Contract the welcome presenter drives; readiness is reported by the view.
 */
public interface WelcomeView {
    void showLogo();
    boolean isReady();
}
