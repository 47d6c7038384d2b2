/*
 * Lets the keyboard's done action on the password field submit the registration form by clicking
 * the register button programmatically.
 */
package app.register.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import app.ui.ids.ViewIds;

import com.google.android.material.button.MaterialButton;

public final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final RegisterFragment fragment;

    public PasswordEditorActionListener(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is the IME "done" action
        if (actionId == 6) {
            ((MaterialButton) this.fragment.findCachedView(ViewIds.register_btn)).callOnClick();
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the click.
        return false;
    }
}
