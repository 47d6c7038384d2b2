/*
 * Signs a user in through the real login screen, then walks the profile wizard by clicking its
 * views and dialogs on the Robolectric main looper. click idles the looper after each press so
 * posted work runs before the next step, and walkToZipPage answers the pages in the order they
 * appear, stopping on the zip code page. The main test then checks the stored user, the one queued
 * upload, the worker run by hand, what the server stored, and that home drops its wizard row while
 * the profile shows the country. Koin, WorkManager and the server are shared through the
 * AppTestRule field.
 */
package de.solvonix.rate.ui.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import de.solvonix.rate.ui.home.questionnaires.QuestionnaireListFragment;
import de.solvonix.rate.ui.home.questionnaires.StudyElement;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import app.local.repository.LocalUserRepo;
import app.local.repository.UserRepositoryImpl;
import app.rate.wizard.page.CountryFragment;
import app.ui.ids.ViewIds;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import com.google.gson.JsonObject;
import de.solvonix.rate.AppTestRule;
import de.solvonix.rate.R;
import de.solvonix.rate.data.model.User;
import de.solvonix.rate.domain.model.QuestionnaireType;
import de.solvonix.rate.ui.home.HomeActivity;
import de.solvonix.rate.ui.home.profile.ProfileActivity;
import de.solvonix.rate.ui.locationPermission.LocationPermissionActivity;
import de.solvonix.rate.ui.login.LoginActivity;
import de.solvonix.rate.ui.upload.UploadUserDataWorker;
import io.reactivex.schedulers.Schedulers;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The profile wizard, signed in through the login screen against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class WizardActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private static final String EMAIL = "wiz@example.org";

    /**
     * The account is added to the server first, and the login must have started HomeActivity
     * before the wizard is built, so the wizard runs for a signed-in user; home itself is only
     * checked, never built here.
     */
    private WizardActivity signInAndOpenWizard() {
        app.server.addUser(EMAIL, "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(ViewIds.email_et)).setText(EMAIL);
        ((TextView) login.findViewById(ViewIds.password_et)).setText("secret1");
        click(login, ViewIds.login_btn);
        AppTestRule.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        return Robolectric.buildActivity(WizardActivity.class).setup().get();
    }

    /**
     * Idling after the click runs what it posted (page changes, dialogs), so the next lookup finds
     * the new views.
     */
    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows the questionnaire list shows on a freshly opened home screen. */
    private static List<StudyElement> homeRows() {
        // Each call builds a new HomeActivity, so the rows reflect the stored state at that
        // moment; the wait needs at least one row.
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        QuestionnaireListFragment list = (QuestionnaireListFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_content);
        AppTestRule.waitFor(() -> !list.adapter.presenter.studyElements.isEmpty());
        return list.adapter.presenter.studyElements;
    }

    private static boolean hasWizardRow(List<StudyElement> rows) {
        // Rows without a questionnaire are skipped; a row counts only if its questionnaire's type
        // is the WIZARD case.
        return rows.stream().anyMatch(r -> r.questionnaire != null && r.questionnaire.getType() instanceof QuestionnaireType.WIZARD);
    }

    /** Answers the message, sex (female), birthday (1990-03-05) and country (Germany, from the country dialog) pages. */
    private static void walkToZipPage(WizardActivity wizard) {
        // This first next leaves the message page, which needs no answer.
        click(wizard, ViewIds.nextQuestion_btn);
        click(wizard, ViewIds.female_btn);
        click(wizard, ViewIds.nextQuestion_btn);
        click(wizard, ViewIds.birthday_et);
        // The birthday field opens a platform AlertDialog whose custom view's first child is the
        // DatePicker; updateDate counts months from zero, as GregorianCalendar does in the main
        // test, so the same three numbers give the same day there.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0)).updateDate(1990, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after OK lets the picked date reach the field before next is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        click(wizard, ViewIds.nextQuestion_btn);
        click(wizard, ViewIds.country_et);
        MaterialDialog countries = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The item index comes from the page's own countries list, so the test relies on no fixed
        // position for Germany.
        CountryFragment page = (CountryFragment) wizard.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof CountryFragment).findFirst().get();
        DialogSingleChoiceExtKt.checkItem(countries, page.countries.indexOf("Germany"));
        // No idle follows: the country field shows the name right after the positive button.
        DialogActionExtKt.getActionButton(countries, WhichButton.POSITIVE).performClick();
        assertEquals("Germany", ((TextView) wizard.findViewById(ViewIds.country_et)).getText().toString());
        click(wizard, ViewIds.nextQuestion_btn);
    }

    @Test
    public void walkingTheWizardStoresUploadsAndOpensLocation() throws Exception {
        WizardActivity wizard = signInAndOpenWizard();
        // Before the wizard is done home lists a wizard row; the end of the test checks it is
        // gone.
        assertTrue(hasWizardRow(homeRows()));
        walkToZipPage(wizard);
        ((TextView) wizard.findViewById(ViewIds.zip_et)).setText("10115");
        // Next on the zip page with a code ends the wizard, which starts
        // LocationPermissionActivity.
        click(wizard, ViewIds.nextQuestion_btn);

        AppTestRule.waitFor(() -> shadowOf(wizard).peekNextStartedActivity() != null);
        assertEquals(LocationPermissionActivity.class.getName(), shadowOf(wizard).getNextStartedActivity().getComponent().getClassName());
        // The stored birthday is in seconds: the calendar's milliseconds, taken in the default
        // time zone, divided by 1000.
        long birthday = new GregorianCalendar(1990, 2, 5).getTimeInMillis() / 1000;
        LocalUserRepo users = GlobalContext.get().getKoin().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(LocalUserRepo.class), null, null);
        // The stored user records the female button as "Woman" and Germany as the code "DE".
        assertEquals(new User(EMAIL, "Woman", birthday, "10115", "DE"), ((UserRepositoryImpl) users).getUsers().subscribeOn(Schedulers.io()).blockingGet());

        Context context = RuntimeEnvironment.getApplication();
        // Exactly one request tagged with the worker's class name is queued and still ENQUEUED, so
        // the test runs the worker itself instead of waiting for WorkManager.
        List<WorkInfo> queued = WorkManager.getInstance(context).getWorkInfosByTag(UploadUserDataWorker.class.getName()).get();
        assertEquals(1, queued.size());
        assertEquals(WorkInfo.State.ENQUEUED, queued.get(0).getState());
        assertEquals(ListenableWorker.Result.success(), runUpload());
        // The server holds the same four values under snake_case keys.
        JsonObject stored = app.server.users().get(EMAIL);
        assertEquals("Woman", stored.get("sex").getAsString());
        assertEquals(birthday, stored.get("birth_date").getAsLong());
        assertEquals("10115", stored.get("zip_code").getAsString());
        assertEquals("DE", stored.get("country").getAsString());

        assertFalse(hasWizardRow(homeRows()));
        // The profile fills its country asynchronously; the wait ends once the text view shows the
        // name Germany rather than the code.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        AppTestRule.waitFor(() -> "Germany".equals(((TextView) profile.findViewById(ViewIds.country_tv)).getText().toString()));
    }

    /**
     * createWork is called directly, skipping startWork and any WorkManager scheduling, and
     * blocked on from the io scheduler; Runnable::run runs executor tasks on the calling thread,
     * with attempt 0 and empty input.
     */
    private static ListenableWorker.Result runUpload() {
        return new UploadUserDataWorker(RuntimeEnvironment.getApplication(), new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null)).createWork().subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void uploadWithoutAStoredUserEndsInRetry() {
        // With no user stored locally the worker asks for a retry instead of failing.
        assertEquals(ListenableWorker.Result.retry(), runUpload());
    }

    @Test
    public void nextOnAnEmptyRequiredPageShowsTheRequiredFieldDialog() {
        WizardActivity wizard = signInAndOpenWizard();
        walkToZipPage(wizard);
        click(wizard, ViewIds.nextQuestion_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(wizard.getString(R.string.wizard_required_field_dialog_title),
                ((TextView) dialog.findViewById(R.id.md_text_title)).getText().toString());
    }
}
