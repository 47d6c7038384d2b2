/*
 * Makes the keyboard's Done action on the reset screen act like a tap on the reset button, so both
 * inputs go through the same click handler.
 */
package app.ui.forgotpassword;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui.ids.ViewIds;

import com.google.android.material.button.MaterialButton;

import de.solvonix.rate.ui.login.forgotPassword.ForgotPasswordActivity;

public final class ForgotPasswordEditorActionListener implements TextView.OnEditorActionListener {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordEditorActionListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Other actions such as Next are ignored; callOnClick runs the button's attached listener
        // without the click sound or accessibility event of a real tap.
        if(actionId == EditorInfo.IME_ACTION_DONE) {
            ((MaterialButton)activity.findCachedView(ViewIds.reset_btn)).callOnClick();
        }

        // Returning false leaves the action unconsumed, so the platform's default Done handling
        // still runs.
        return false;
    }

}
