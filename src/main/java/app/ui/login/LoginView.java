/*
 * Callbacks a login screen implements; the login presenter uses the progress pair, openHome, and
 * onError from ErrorListener.
 */
package app.ui.login;

import app.base.ErrorListener;

public interface LoginView extends ErrorListener {
    void showEmailError();
    void showPasswordError();
    void showProgressBar();
    void hideProgressBar();
    void clearErrors();
    void requestLogin();
    void openHome();
    void openRegistration();
    void openForgotPassword();
}
