/*
 * Static helpers called from Kotlin through ViewExtensions and directly. They cover keyboard
 * hiding through InputMethodManager, text-change callbacks, visibility, and input checks;
 * showErrorWhileInvalid builds on afterTextChanged.
 */
package app.ui.extensions;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;

/**
 * The screens' view, keyboard and input helpers.
 */
public final class ViewHelpers {
    private ViewHelpers() {
    }

    /** Hides the soft keyboard from the activity's focused view. */
    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to use, so nothing happens.
        if (focus != null) hideKeyboard(focus);
    }

    /** Hides the soft keyboard from the view's window. */
    public static void hideKeyboard(View view) {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Calls onChange with the field's text after every change. */
    public static void afterTextChanged(EditText field, Function1<? super String, ?> onChange) {
        // Each call adds a new watcher and none is removed, so calling twice on one field runs
        // both handlers.
        field.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { onChange.invoke(s.toString()); }
        });
    }

    /** Shows the view (VISIBLE) or removes it from the layout (GONE). */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows {@code error} on the field while {@code validator} (text to Boolean) rejects its text:
     * checked now and again on every change.
     */
    public static void showErrorWhileInvalid(EditText input, Function1 validator, String error) {
        // Only a Boolean TRUE result clears the error; false, null or any other value shows it.
        // With isValidPassword, "abc" shows the error and "abcdefgh" clears it.
        Runnable check = () -> input.setError(Boolean.TRUE.equals(validator.invoke(String.valueOf(input.getText()))) ? null : error);
        // Runs once straight away, so prefilled text is judged before the first edit.
        check.run();
        afterTextChanged(input, text -> {
            check.run();
            return null;
        });
    }

    /** An e-mail address as Android's own pattern reads one. */
    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** A password of at least 8 characters (registration_password_input_error). */
    public static boolean isValidPassword(String password) {
        // length counts UTF-16 units, so seven characters fail and eight pass.
        return password != null && password.length() >= 8;
    }
}
