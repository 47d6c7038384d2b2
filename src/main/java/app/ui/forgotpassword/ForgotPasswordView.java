/*
 * Callbacks the reset presenter drives for loading state, an invalid address, success, and request
 * errors through onError.
 */
package app.ui.forgotpassword;

import app.base.ErrorListener;

public interface ForgotPasswordView extends ErrorListener {
    void showEmailError();
    void showLoading(boolean loading);
    void showInvalidEmailError();
    void showResetSuccess();
}
