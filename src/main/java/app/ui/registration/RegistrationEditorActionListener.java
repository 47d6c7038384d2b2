/*
 * Routes the keyboard's Done action on the registration screen to the register button's click
 * listener, so the keyboard and a tap submit the same way.
 */
package app.ui.registration;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui.ids.ViewIds;

import com.google.android.material.button.MaterialButton;

import de.solvonix.rate.ui.registration.RegistrationActivity;

public final class RegistrationEditorActionListener implements TextView.OnEditorActionListener {

    public final RegistrationActivity activity;

    public RegistrationEditorActionListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Other IME actions are ignored, and the false returned below leaves the event to the
        // platform's default handling.
        if(actionId == EditorInfo.IME_ACTION_DONE) {
            ((MaterialButton)activity.findCachedViewById(ViewIds.register_btn)).callOnClick();
        }
        return false;
    }

}
