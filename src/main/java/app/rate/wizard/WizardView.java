/*
 * Operations WizardPresenter calls on the wizard screen to show pages, progress and results.
 */
package app.rate.wizard;

/**
 * MVP Wizard View.
 */
public interface WizardView {

    void showInvalidInput();

    void onSaveSucceeded();

    void showPage(WizardPage wizardPage, boolean animate);

    void showProgress(int percent);

    boolean isInitialized();
}
