/*
 * Runs the registration, login and forgot-password screens end to end against the fake server held
 * by AppTestRule. The static helpers fill a screen's e-mail and password fields, click a button
 * and flush the main looper. landedOn and nextScreen then take the next started activity from the
 * application's shadow, error reads a field's error text, and dialog polls until a MaterialDialog
 * shows a given message. Tests seed and inspect app.server directly, and the login test reads the
 * stored user back through the UserDao that Koin provides.
 */
package de.solvonix.rate.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import app.database.dao.UserDao;
import app.ui.ids.ViewIds;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import de.solvonix.rate.AppTestRule;
import de.solvonix.rate.R;
import de.solvonix.rate.ui.home.HomeActivity;
import de.solvonix.rate.ui.login.forgotPassword.ForgotPasswordActivity;
import de.solvonix.rate.ui.onboarding.OnboardingActivity;
import de.solvonix.rate.ui.registration.RegistrationActivity;
import io.reactivex.schedulers.Schedulers;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Registration (the onboarding's last page, RegistrationActivity), login and forgot password through their screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    /**
     * Builds a new screen and takes it through setup before filling it.
     */
    static <A extends Activity> A fill(Class<A> screen, String email, String password, int button) {
        return fill(Robolectric.buildActivity(screen).setup().get(), email, password, button);
    }

    /**
     * Fills an activity that already exists, so a screen that has first been moved along, such as
     * the onboarding after skip, can be used. A null password leaves the password field alone, for
     * screens that have only an e-mail field.
     */
    static <A extends Activity> A fill(A activity, String email, String password, int button) {
        ((TextView) activity.findViewById(ViewIds.email_et)).setText(email);
        if (password != null) ((TextView) activity.findViewById(ViewIds.password_et)).setText(password);
        activity.findViewById(button).performClick();
        // Idling runs the work the click posted to the main thread. Server replies can arrive
        // later than this, which is why callers follow up with landedOn or dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Waits for the app to start a screen and returns it. */
    static String landedOn() {
        // peekNextStartedActivity leaves the intent queued, so nextScreen can still consume it.
        AppTestRule.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextScreen();
    }

    static String nextScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Null when no activity was started. Tests assert on this null to show that the screen
        // stayed where it was.
        return next == null ? null : next.getComponent().getClassName();
    }

    static String error(Activity screen, int field) {
        // If the field has no error set, getError returns null and this line throws, so a missing
        // error shows up as an exception.
        return ((TextView) screen.findViewById(field)).getError().toString();
    }

    static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message view is found by the MaterialDialogs library's own id. When there is no
        // dialog, or the dialog has no message view, this returns null and the wait keeps polling.
        TextView message = dialog == null ? null : dialog.findViewById(com.afollestad.materialdialogs.R.id.md_text_message);
        return message == null ? null : message.getText().toString();
    }

    /** Waits for a dialog with this message and returns it. */
    static MaterialDialog dialog(String message) {
        // The argument is never null here, but message() may be. equals(null) is false, so the
        // wait continues until the right dialog appears.
        AppTestRule.waitFor(() -> message.equals(message()));
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    static MaterialDialog dialog(int message) {
        // The resource is resolved to the text the app shows, and then matched as a string.
        return dialog(RuntimeEnvironment.getApplication().getString(message));
    }

    @Test
    public void registrationThenLoginLandsOnHomeWithUserStored() {
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // Skip takes the onboarding straight to its registration page, and the fill below then
        // uses that same activity.
        onboarding.findViewById(ViewIds.skip_btn).performClick();
        fill(onboarding, "new@example.com", "secret123", ViewIds.register_btn);
        MaterialDialog registered = dialog(R.string.registration_complete_login_dialog_message);
        // The fake server's user map proves the account was actually created, not only reported as
        // created.
        assertTrue(app.server.users().containsKey("new@example.com"));
        DialogActionExtKt.getActionButton(registered, WhichButton.POSITIVE).performClick();
        // Confirming the dialog starts the login screen.
        assertEquals(LoginActivity.class.getName(), nextScreen());

        fill(LoginActivity.class, "new@example.com", "secret123", ViewIds.login_btn);
        assertEquals(HomeActivity.class.getName(), landedOn());
        // Calls Koin from Java: the Kotlin class for the type, with no qualifier and no
        // parameters.
        UserDao users = GlobalContext.get().getKoin().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(UserDao.class), null, null);
        // Runs the read on an I/O scheduler and blocks until the single stored user is returned.
        assertEquals("new@example.com", users.getUser().subscribeOn(Schedulers.io()).blockingGet().getEmail());
    }

    @Test
    public void wrongPasswordShowsCredentialsError() {
        app.server.addUser("ann@example.com", "secret123");
        fill(LoginActivity.class, "ann@example.com", "wrong-password", ViewIds.login_btn);
        dialog(R.string.login_invalid_credentials_error);
        // Null proves that a refused login started no screen.
        assertNull(nextScreen());
    }

    @Test
    public void emptyEmailShowsEmailErrorAndSendsNothing() {
        LoginActivity login = fill(LoginActivity.class, "", "secret123", ViewIds.login_btn);
        // An empty e-mail is caught on the screen itself: a field error appears, with no dialog
        // and no navigation.
        assertEquals(login.getString(R.string.login_email_required), error(login, ViewIds.email_et));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(nextScreen());
    }

    @Test
    public void forgotPasswordForKnownEmailShowsSuccessDialog() {
        app.server.addUser("ann@example.com", "secret123");
        fill(ForgotPasswordActivity.class, "ann@example.com", null, ViewIds.reset_btn);
        dialog(R.string.login_forgot_psw_email_sent_message);
    }

    @Test
    public void backLeavesTheScreen() {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        // onBackPressed must finish the activity, not only hide it.
        forgot.onBackPressed();
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void invalidInputsShowFieldErrorsAndSendNothing() {
        // These inputs fail registration's own checks, so both field errors appear at once.
        RegistrationActivity registration = fill(RegistrationActivity.class, "no-email", "short", ViewIds.register_btn);
        assertEquals(registration.getString(R.string.registration_email_input_error), error(registration, ViewIds.email_et));
        assertEquals(registration.getString(R.string.registration_password_input_error), error(registration, ViewIds.password_et));
        LoginActivity login = fill(LoginActivity.class, "ann@example.com", "", ViewIds.login_btn);
        assertEquals(login.getString(R.string.login_password_required), error(login, ViewIds.password_et));
        ForgotPasswordActivity forgot = fill(ForgotPasswordActivity.class, "no-email", null, ViewIds.reset_btn);
        assertEquals(forgot.getString(R.string.login_email_input_error), error(forgot, ViewIds.email_et));
        // The empty user map shows that no registration reached the server, and the missing dialog
        // shows that no request came back with a reply.
        assertTrue(app.server.users().isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void serverRefusalsShowTheirErrors() {
        app.server.addUser("ann@example.com", "secret123");
        // The account exists but is unconfirmed, so even correct credentials are refused.
        app.server.setEmailConfirmed("ann@example.com", false);
        fill(LoginActivity.class, "ann@example.com", "secret123", ViewIds.login_btn);
        dialog(R.string.login_email_not_confirmed);
        fill(ForgotPasswordActivity.class, "bob@example.com", null, ViewIds.reset_btn);
        // These two messages are matched as literal text, not as string resources.
        dialog("No account is registered for this e-mail address.");
        fill(RegistrationActivity.class, "ann@example.com", "secret123", ViewIds.register_btn);
        dialog("This e-mail address is already registered.");
        // None of the three refusals starts another screen.
        assertNull(nextScreen());
    }
}
