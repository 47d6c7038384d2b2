/*
 * Handles clicks for a RegistrationActivity. Id 0 passes the email and password field texts to the
 * activity's RegistrationPresenter, id 1 hands off to RegistrationActivity.openLoginFromDialog,
 * and any other id throws a NullPointerException.
 */
package de.solvonix.rate.ui.registration;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;

import app.ui.ids.ViewIds;
import app.ui.registration.RegistrationPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public RegistrationClickListener(int param, Object obj) {
        this.id = param;
        this.target = obj;
    }

    @Override
    public final void onClick(View it) {
        int i = this.id;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            RegistrationActivity.openLoginFromDialog((RegistrationActivity) this.target);
            return;
        }
        // The presenter is fetched through the static accessor before the fields are read. Both
        // fields must be present, since checkNotNullExpressionValue throws when a lookup returns
        // null.
        RegistrationPresenter presenter = RegistrationActivity.getPresenterOf((RegistrationActivity) this.target);
        AppCompatEditText emailInput = (TextInputEditText) ((RegistrationActivity) this.target).findCachedView(ViewIds.email_et);
        Intrinsics.checkNotNullExpressionValue(emailInput, "email_et");
        String userEmail = String.valueOf(emailInput.getText());
        AppCompatEditText passwordInput = (TextInputEditText) ((RegistrationActivity) this.target).findCachedView(ViewIds.password_et);
        Intrinsics.checkNotNullExpressionValue(passwordInput, "password_et");
        // Values go to register as typed, untrimmed and with no empty check in this listener.
        presenter.register(userEmail, String.valueOf(passwordInput.getText()));
    }
}
