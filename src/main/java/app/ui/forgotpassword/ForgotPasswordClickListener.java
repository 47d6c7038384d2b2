/*
 * Forwards a tap on the reset button to the reset presenter with the text currently in the email
 * field, leaving validation and the request to the presenter.
 */
package app.ui.forgotpassword;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.ids.ViewIds;

import com.google.android.material.textfield.TextInputEditText;

import de.solvonix.rate.ui.login.forgotPassword.ForgotPasswordActivity;

public final class ForgotPasswordClickListener implements View.OnClickListener {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordClickListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ForgotPasswordPresenter presenter = ForgotPasswordActivity.getForgotPasswordPresenter(activity);
        AppCompatEditText email = (TextInputEditText) activity.findCachedView(ViewIds.email_et);
        // String.valueOf takes a String snapshot of the field's Editable, so typing after the tap
        // cannot change the address the presenter checks.
        presenter.sendResetEmail(String.valueOf(email.getText()));
    }
}
