/*
 * Drives the manifest's launcher intent through Robolectric and checks which activity each start
 * moves on to. start builds the activity an intent names and idles the main looper. landed then
 * waits until another activity was started or a dialog is showing, and builds that next activity
 * so its own start-up runs too. The tests share the Koin graph and the server held by the
 * AppTestRule field, so state written between starts (a saved user, an access token, a stored link
 * id) changes where the next start lands. getNextStartedActivity removes the queued intent it
 * returns, so each start reads only its own successor.
 */
package de.solvonix.rate.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import app.database.dao.UserDao;
import app.rate.repository.PreferencesRepository;
import app.rate.study.PreferencesRepositoryImpl;
import app.storage.prefs.DynamicLinkPrefs;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import de.solvonix.rate.AppTestRule;
import de.solvonix.rate.data.model.User;
import io.reactivex.schedulers.Schedulers;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app started from its launcher (SplashActivity with the manifest's Application) against the server
 * replacement; `mvn -B test -Dtest=AppStartTest` prints the screen each start lands on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    /**
     * Fetches what the global Koin container defines for the type by turning the Java class into
     * its KClass; the two nulls mean no qualifier and no parameters, so definitions that need
     * parameters can't be fetched this way.
     */
    static <T> T koin(Class<T> type) {
        return GlobalContext.get().getKoin().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    /** The manifest's launcher intent (SplashActivity). */
    static Intent launcher() {
        // Asking the package manager means the intent follows the manifest's launcher entry
        // instead of naming SplashActivity directly; with no such entry the result would be null.
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** Builds the launcher activity and returns (and prints) the screen it lands on, "none" if it stays on a dialog. */
    static String start(Intent intent) throws ClassNotFoundException {
        build(intent);
        return landed();
    }

    /** The screen the app went on to, built, once it went on or showed a dialog; "none" if it stayed. */
    static String landed() throws ClassNotFoundException {
        // Either outcome ends the wait because a start may stop on an update dialog. The dialog
        // must also be showing, since getLatestDialog keeps returning a dialog already dismissed
        // in an earlier start. peek leaves the intent queued for the read below.
        AppTestRule.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // When a dialog ended the wait, nothing is queued and the answer is "none"; otherwise the
        // next activity is built as well, so its own start-up has run before its simple name is
        // returned.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String screen = next == null ? "none" : build(next).getClass().getSimpleName();
        System.out.println("App started from its launcher lands on: " + screen);
        return screen;
    }

    /**
     * The intent must name an explicit component, since its class name is loaded here; setup takes
     * the activity through create, start and resume, and idling afterwards runs work it posted
     * before the caller checks what was started.
     */
    static Activity build(Intent intent) throws ClassNotFoundException {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * One app state carries through all three starts: nothing stored leads to onboarding, a saved
     * user without a token to login, and a stored access token to home.
     */
    @Test
    public void landsOnOnboardingThenLoginThenHome() throws Exception {
        assertEquals("OnboardingActivity", start(launcher()));
        // The save is run on the io scheduler and blocked on, so the row exists before the next
        // start reads it.
        koin(UserDao.class).saveUser(new User("ann@example.com", null, null, null, null)).subscribeOn(Schedulers.io()).blockingAwait();
        assertEquals("LoginActivity", start(launcher()));
        ((PreferencesRepositoryImpl) koin(PreferencesRepository.class)).saveAccessToken("token");
        assertEquals("HomeActivity", start(launcher()));
    }

    @Test
    public void newerStoreVersionShowsUpdateDialogSkipContinuesMinorOffersNoSkip() throws Exception {
        // With store version 2.4.5 the start stops on a dialog that has a negative (skip) button,
        // and clicking it lets the start go on to onboarding.
        app.server.setStoreVersion("2.4.5");
        assertEquals("none", start(launcher()));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(dialog, WhichButton.NEGATIVE).performClick();
        // Idling runs the click's handler, so the splash has started its next activity before
        // landed looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("OnboardingActivity", landed());

        // With 2.5.0 the start again stops on a dialog, but this one has no negative button to
        // continue with.
        app.server.setStoreVersion("2.5.0");
        assertEquals("none", start(launcher()));
        assertFalse(DialogActionExtKt.hasActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.NEGATIVE));
    }

    @Test
    public void dynamicLinkStoresPendingStudyId() throws Exception {
        // -1 is what the prefs hold before any link was stored; after a start whose intent carries
        // the link as its data, the id query parameter 7 is stored, while the start still lands on
        // onboarding.
        assertEquals(-1, koin(DynamicLinkPrefs.class).getDynamicLinkId());
        assertEquals("OnboardingActivity", start(launcher().setData(Uri.parse("https://rate.example/study?id=7"))));
        assertEquals(7, koin(DynamicLinkPrefs.class).getDynamicLinkId());
    }
}
