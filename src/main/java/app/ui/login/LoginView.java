package app.ui.login;

import app.base.ErrorListener;

/**
 * Screens the login presenter drives; failures arrive through the inherited onError.
 */
public interface LoginView extends ErrorListener {
    void showEmailError();
    void showPasswordError();
    void showProgressBar();
    void hideProgressBar();
    void showLoginError();
    void showLoginSuccess();
    void navigateToRegistration();
    void navigateToMain();
    void navigateToForgotPassword();
}
