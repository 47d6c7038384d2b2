/*
 * Tests home's study list as RateServer serves it after a login through the login screen. The
 * helpers read the list as strings, with headers bracketed and questionnaires by title, and they
 * confirm MaterialDialogs, enter ids through the speed dial and click views inside rows. Every
 * action is followed by idle or waitFor, because the list changes on the app's threads. The tests
 * cover opening questionnaires, the wizard-only list of an incomplete profile, adding studies by
 * id and by scanned code, the two error messages, and deletions that must survive a broadcast sync
 * and a pull to refresh.
 */
package de.solvonix.rate.ui.home.questionnaires;

import static de.solvonix.rate.ui.home.HomeActivityTest.idle;
import static de.solvonix.rate.ui.home.HomeActivityTest.select;
import static de.solvonix.rate.ui.home.HomeActivityTest.signIn;
import static de.solvonix.rate.ui.questions.QuestionnaireRunTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ui.ids.ViewIds;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.leinardi.android.speeddial.FabWithLabelView;
import de.solvonix.rate.AppTestRule;
import de.solvonix.rate.R;
import de.solvonix.rate.ui.barcodeScanner.BarcodeScannerActivity;
import de.solvonix.rate.ui.home.HomeActivity;
import de.solvonix.rate.ui.questions.QuestionnaireActivity;
import de.solvonix.rate.ui.wizard.WizardActivity;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The study list on home, after a login through the login screen. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireListTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    /** The shown rows' titles, headers in brackets. */
    static List<String> rows(HomeActivity home) {
        RecyclerView list = home.findViewById(ViewIds.recycler_rv);
        // The 5000-pixel height lets every row of these short lists become a child, so a child
        // index equals the row's position.
        list.layout(0, 0, 1000, 5000); // no frame is drawn by itself here: lay the changed rows out
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView header = row.findViewById(ViewIds.header_tv);
            // A row with a header view counts as a header; any other row is read through its title
            // view.
            rows.add(header != null ? "[" + header.getText() + "]" : ((TextView) row.findViewById(ViewIds.title_tv)).getText().toString());
        }
        return rows;
    }

    /** Waits for the list to show these rows. */
    static void waitForRows(HomeActivity home, String... expected) {
        // Compares the whole list on every check, so both order and count must match.
        AppTestRule.waitFor(() -> Arrays.asList(expected).equals(rows(home)));
    }

    static void confirm(Dialog dialog) {
        // Idling afterwards lets the dialog's callbacks run before the caller continues.
        DialogActionExtKt.getActionButton((MaterialDialog) dialog, WhichButton.POSITIVE).performClick();
        idle();
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(com.afollestad.materialdialogs.R.id.md_text_message)).getText().toString();
    }

    /** Enters a study id in the speed dial's "by id" dialog. */
    static void addStudy(HomeActivity home, String id) {
        // Opens the speed dial first, because its "by id" action is reached only through it.
        home.findViewById(ViewIds.speedDial).findViewById(R.id.sd_main_fab).performClick();
        ((FabWithLabelView) home.findViewById(R.id.fab_id)).getFab().performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Setting the text and confirming submits the id as if it had been typed.
        DialogInputExtKt.getInputField((MaterialDialog) dialog).setText(id);
        confirm(dialog);
    }

    /** Clicks a view of the row at this position and returns the activity it started. */
    static Intent clickRow(HomeActivity home, int position, int view) {
        ((RecyclerView) home.findViewById(ViewIds.recycler_rv)).getChildAt(position).findViewById(view).performClick();
        // Idling lets the click's handler run, so that any activity start is recorded.
        idle();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void showsTheServersStudiesThatOpenOnClick() {
        HomeActivity home = signIn(app, true);
        // signIn has already waited for the studies, so the rows are readable straight away: each
        // study's header is followed by its questionnaires.
        assertEquals(Arrays.asList("[Everyday Products]", "Product Survey", "Daily Diary", "[Media & Feedback]", "Commercial Test"), rows(home));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, home.findViewById(ViewIds.speedDial).getVisibility());
        // Row 1 is "Product Survey", and clicking its foreground opens questionnaire 301; the
        // history view of row 2 carries questionnaire 302.
        Intent questionnaire = clickRow(home, 1, ViewIds.foreground_container_fl);
        assertEquals(QuestionnaireActivity.class.getName(), questionnaire.getComponent().getClassName());
        assertEquals(301, questionnaire.getIntExtra("questionnaire_id", 0));
        assertEquals(302, clickRow(home, 2, ViewIds.history_tv).getIntExtra("questionnaire_id", 0));
    }

    @Test
    public void anIncompleteProfileListsOnlyTheWizard() {
        HomeActivity home = signIn(app, false);
        // Without a complete profile, the only row is the wizard, and the hidden speed dial offers
        // no way to add a study.
        assertEquals(Arrays.asList("About you"), rows(home));
        assertEquals(View.GONE, home.findViewById(ViewIds.speedDial).getVisibility());
        assertEquals(WizardActivity.class.getName(), clickRow(home, 0, ViewIds.foreground_container_fl).getComponent().getClassName());
    }

    @Test
    public void aStudyAddedByIdAppears() {
        HomeActivity home = signIn(app, true);
        // Study 7's header and questionnaires must appear above the studies already listed.
        addStudy(home, "7");
        waitForRows(home, "[Private Panel]", "Onboarding Wizard", "Panel Survey", "[Everyday Products]", "Product Survey",
                "Daily Diary", "[Media & Feedback]", "Commercial Test");
    }

    @Test
    public void aScannedStudyIsAddedWhenTheListIsShownAgain() {
        HomeActivity home = signIn(app, true);
        BarcodeScannerActivity scanner = Robolectric.buildActivity(BarcodeScannerActivity.class).setup().get();
        // Text that is not a study link gives the expired-questionnaire dialog and leaves the
        // scanner open.
        scanner.handleResult(new Result("no study", null, null, BarcodeFormat.QR_CODE));
        assertEquals(home.getString(R.string.questionnaire_expired), message(ShadowDialog.getLatestDialog()));
        // A link carrying id 7 must close the scanner; the study appears only once the list is
        // shown again.
        scanner.handleResult(new Result("https://rate.example/study?id=7&v=2", null, null, BarcodeFormat.QR_CODE));
        assertTrue(scanner.isFinishing());
        // Selecting the list from the drawer shows it again, which is what triggers adding the
        // scanned study.
        select(home, R.id.nav_survey_list);
        waitForRows(home, "[Private Panel]", "Onboarding Wizard", "Panel Survey", "[Everyday Products]", "Product Survey",
                "Daily Diary", "[Media & Feedback]", "Commercial Test");
    }

    @Test
    public void anUnknownOrNonNumericIdShowsItsError() {
        HomeActivity home = signIn(app, true);
        addStudy(home, "4242");
        // The server answers the unknown id on the app's threads, so this waits for the dialog;
        // the five rows stay as they were.
        AppTestRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(home.getString(R.string.questionnaire_expired), message(ShadowDialog.getLatestDialog()));
        assertEquals(5, rows(home).size());
        addStudy(home, "12a");
        // A non-numeric id gets its own message, which is already showing once the confirm has
        // idled, with no wait.
        assertEquals(home.getString(R.string.questionnaire_get_study_by_id_dialog_error), message(ShadowDialog.getLatestDialog()));
    }

    /**
     * A finger pulling the list down from its top. The spinner's animation then ends, as a drawn
     * frame ends it on a phone (no frame is drawn here).
     */
    static void pull(SwipeRefreshLayout list) throws ReflectiveOperationException {
        // The gesture must start the refresh spinner before its animation is ended.
        touch(list, 100, 10, 60, 1000, 1000);
        assertTrue(list.isRefreshing());
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        // onAnimationEnd is not public, so it is invoked by reflection on every child that still
        // has an animation.
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).getAnimation() != null) animationEnd.invoke(list.getChildAt(i));
    }

    @Test
    public void deletedQuestionnairesStayRemovedAfterASyncOrAPull() throws Exception {
        HomeActivity home = signIn(app, true);
        // Row 2 is "Daily Diary".
        clickRow(home, 2, ViewIds.delete_tv);
        confirm(ShadowDialog.getLatestDialog());
        waitForRows(home, "[Everyday Products]", "Product Survey", "[Media & Feedback]", "Commercial Test");
        // the last questionnaire of a study goes with its header
        clickRow(home, 3, ViewIds.delete_tv);
        confirm(ShadowDialog.getLatestDialog());
        waitForRows(home, "[Everyday Products]", "Product Survey");
        // the sync shows the stored list, then the server's
        AtomicInteger shown = new AtomicInteger();
        ((RecyclerView) home.findViewById(ViewIds.recycler_rv)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shown.incrementAndGet();
            }
        });
        home.sendBroadcast(new Intent("refreshStudyList"));
        // Two changes means both the stored list and the server's have been shown, and neither may
        // bring the deleted questionnaires back.
        AppTestRule.waitFor(() -> shown.get() == 2);
        assertEquals(Arrays.asList("[Everyday Products]", "Product Survey"), rows(home));
        // the last one deleted, the list gives way to its empty view; a pull on it syncs again
        clickRow(home, 1, ViewIds.delete_tv);
        confirm(ShadowDialog.getLatestDialog());
        // After the last deletion, the empty view replaces the list.
        AppTestRule.waitFor(() -> home.findViewById(ViewIds.emptyView_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(ViewIds.recycler_rv).getVisibility());
        SwipeRefreshLayout swipe = home.findViewById(ViewIds.swipeToRefresh_sr);
        pull(swipe);
        // The pull triggers another sync of two changes, and afterwards the empty view stays and
        // the spinner has stopped.
        AppTestRule.waitFor(() -> shown.get() == 4);
        assertEquals(View.VISIBLE, home.findViewById(ViewIds.emptyView_ll).getVisibility());
        assertFalse(swipe.isRefreshing());
    }
}
