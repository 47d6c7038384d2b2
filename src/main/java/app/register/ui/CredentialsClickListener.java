/*
 * Handles clicks for a RegisterFragment. Id 0 sends the email and password field contents to the
 * fragment's RegistrationPresenter, id 1 navigates to login, and any other id throws a
 * NullPointerException.
 */
package app.register.ui;

import app.ui.ids.ViewIds;
import app.ui.registration.RegistrationPresenter;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;
import kotlin.jvm.internal.Intrinsics;

public final class CredentialsClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public CredentialsClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        int i = this.id;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ((RegisterFragment) this.target).navigateToLogin();
            return;
        }
        RegistrationPresenter presenter = ((RegisterFragment) this.target).getRegistrationPresenter();
        AppCompatEditText emailInput = (TextInputEditText) ((RegisterFragment) this.target).findCachedView(ViewIds.email_et);
        // checkNotNullExpressionValue throws if findCachedView found no view, so both fields must
        // be in the fragment's layout when the click arrives.
        Intrinsics.checkNotNullExpressionValue(emailInput, "email_et");
        String userEmail = String.valueOf(emailInput.getText());
        AppCompatEditText passwordInput = (TextInputEditText) ((RegisterFragment) this.target).findCachedView(ViewIds.password_et);
        Intrinsics.checkNotNullExpressionValue(passwordInput, "password_et");
        // The text is passed untrimmed and unvalidated, because this listener does no empty-field
        // check, unlike the login listener.
        presenter.register(userEmail, String.valueOf(passwordInput.getText()));
    }
}
