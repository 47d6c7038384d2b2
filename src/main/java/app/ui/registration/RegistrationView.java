/*
 * Screen callbacks the registration presenter uses for progress, invalid input, success and
 * errors.
 */
package app.ui.registration;

import app.base.ErrorListener;

public interface RegistrationView extends ErrorListener {
    void showRegistrationSuccess();
    void showProgressBar();
    void hideProgressBar();
    void showRegistrationError();
}
