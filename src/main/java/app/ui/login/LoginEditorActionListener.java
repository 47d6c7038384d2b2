/*
 * Lets the keyboard's Done action on the login screen trigger the login button's click listener,
 * so both paths share one login call.
 */
package app.ui.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui.ids.ViewIds;

import com.google.android.material.button.MaterialButton;

import de.solvonix.rate.ui.login.LoginActivity;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {

    public final LoginActivity activity;

    public LoginEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only Done is mapped; returning false below leaves the action unconsumed, so default
        // keyboard handling still runs.
        if(actionId == EditorInfo.IME_ACTION_DONE) {
            ((MaterialButton)activity.findCachedView(ViewIds.login_btn)).callOnClick();
        }

        return false;
    }

}
