/*
 * Handles the login screen's clicks for a LoginActivity and reaches its view through
 * LoginActivity.presenterOf. The login branch clears old errors and validates the two text fields.
 * It then shows at most one error or asks the view to log in. The other branches only forward
 * navigation requests to the view.
 */
package de.solvonix.rate.ui.login;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;

import app.ui.ids.ViewIds;
import app.base.BasePresenter;
import app.ui.login.LoginView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LoginClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public LoginClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    /**
     * Id 0 reads both fields and acts on them. Ids 1 and 2 open forgot password or
     * registration. Any other id throws a NullPointerException. target must be a LoginActivity.
     */
    @Override
    public final void onClick(View it) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                LoginActivity.presenterOf((LoginActivity) this.target).getView().openForgotPassword();
            } else if (i == 2) {
                LoginActivity.presenterOf((LoginActivity) this.target).getView().openRegistration();
            } else {
                throw null;
            }
        } else {
            // The same presenter instance supplies the view for clearing the errors and for every
            // outcome below.
            BasePresenter presenter = LoginActivity.presenterOf((LoginActivity) this.target);
            // Each checkNotNullExpressionValue throws if the cached view lookup returns null, so
            // both fields must exist in the activity's layout.
            AppCompatEditText emailInput = (TextInputEditText) ((LoginActivity) this.target).findCachedView(ViewIds.email_et);
            Intrinsics.checkNotNullExpressionValue(emailInput, "email_et");
            String userEmail = String.valueOf(emailInput.getText());
            AppCompatEditText passwordInput = (TextInputEditText) ((LoginActivity) this.target).findCachedView(ViewIds.password_et);
            Intrinsics.checkNotNullExpressionValue(passwordInput, "password_et");
            String userPassword = String.valueOf(passwordInput.getText());
            ((LoginView) presenter.getView()).clearErrors();
            // Trimming makes whitespace-only input count as empty, so "   " trims to length 0 and
            // shows the email error. The email is checked first, so with both fields blank only
            // the email error appears. requestLogin gets no arguments, and the checked strings are
            // not passed on.
            if (StringsKt.trim((CharSequence) userEmail).toString().length() == 0) {
                ((LoginView) presenter.getView()).showEmailError();
            } else if (StringsKt.trim((CharSequence) userPassword).toString().length() == 0) {
                ((LoginView) presenter.getView()).showPasswordError();
            } else {
                ((LoginView) presenter.getView()).requestLogin();
            }
        }
    }
}
