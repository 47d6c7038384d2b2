/*
 * Provides the sign-in path that the other UI tests import. signIn adds a server user, optionally
 * completes its profile, types the credentials into LoginActivity, waits until the login starts
 * HomeActivity, builds that activity from the captured intent and waits until its questionnaire
 * list holds studies. select and idle let callers drive the drawer and the main looper. The logout
 * test checks that the token is dropped both in prefs and on the server.
 */
package de.solvonix.rate.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import de.solvonix.rate.ui.home.questionnaires.QuestionnaireListFragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import app.rate.repository.PreferencesRepository;
import app.rate.study.PreferencesRepositoryImpl;
import app.ui.ids.ViewIds;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import de.solvonix.rate.AppTestRule;
import de.solvonix.rate.R;
import de.solvonix.rate.ui.login.LoginActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home after a login through the login screen: the drawer's logout. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    public static final String EMAIL = "ann@example.org";
    @Rule
    public final AppTestRule app = new AppTestRule();

    /** Logs a server user in through LoginActivity (with a complete profile or none) and opens home as the login does. */
    public static HomeActivity signIn(AppTestRule app, boolean completeProfile) {
        app.server.addUser(EMAIL, "secret1");
        // These four fields make the profile complete; without them, QuestionnaireListTest expects
        // home to list only the wizard.
        if (completeProfile) {
            JsonObject user = app.server.users().get(EMAIL);
            user.addProperty("sex", "Woman");
            user.addProperty("birth_date", 631195200L);
            user.addProperty("zip_code", "10115");
            user.addProperty("country", "DE");
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(ViewIds.email_et)).setText(EMAIL);
        ((EditText) login.findViewById(ViewIds.password_et)).setText("secret1");
        login.findViewById(ViewIds.login_btn).performClick();
        // The login finishes on the app's threads, so this waits for the queued start; peek leaves
        // the intent in place for getNextStartedActivity below.
        AppTestRule.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Robolectric does not launch started activities by itself, so home is built from the
        // captured intent and receives the extras the login sent.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        QuestionnaireListFragment list = (QuestionnaireListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_content);
        // Reads the presenter's fields directly, which requires the fragment at nav_content to be
        // a QuestionnaireListFragment; callers then find the studies already loaded.
        AppTestRule.waitFor(() -> !list.adapter.presenter.studyElements.isEmpty());
        return activity;
    }

    public static void idle() {
        // Runs the main looper's tasks that are due, without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Selects a drawer item and returns the activity it started. */
    public static Intent select(HomeActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Idling lets the menu action's handlers run, so that the activity start is recorded
        // before it is read.
        idle();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void logoutLeadsToLoginWithTheTokenCleared() {
        HomeActivity home = signIn(app, true);
        // Looks up the app's PreferencesRepository binding in Koin by its Kotlin class, with no
        // qualifier or parameters; the cast assumes the binding is a PreferencesRepositoryImpl.
        PreferencesRepositoryImpl prefs = (PreferencesRepositoryImpl) GlobalContext.get().getKoin()
                .get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(PreferencesRepository.class), null, null);
        // Before logout, the stored token must be one the server currently accepts.
        assertTrue(app.server.accessTokens().containsKey(prefs.getAccessToken()));
        // select() would take the login screen off the list if the logout ended while it idles
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        AppTestRule.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", prefs.getAccessToken());
        // The server must have forgotten every token, not just the app.
        assertTrue(app.server.accessTokens().isEmpty());
    }
}
