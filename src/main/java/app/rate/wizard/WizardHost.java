/*
 * Lets wizard page fragments reach the shared WizardPresenter through their host context.
 */
package app.rate.wizard;

public interface WizardHost {
    WizardPresenter getWizardPresenter();
}
