/*
 * Runs QuestionnaireActivity under Robolectric on questionnaires synced from the fake server, and
 * checks what the app stores and queues. Before each test a user is signed in and studies 3 and 5
 * are fetched through the app's own repository. open starts the activity and waits for a page
 * fragment. answer fills a page according to its fragment class, next clicks the page's next
 * button and returns the following page, and walk chains these steps. Results are read back with
 * raw SQL on the app's database, and from the work specs WorkManager keeps for queued workers.
 */
package de.solvonix.rate.ui.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import app.network.api.TokenApi;
import app.rate.core.domain.repository.EnvironmentConfig;
import app.rate.page.choice.MultipleChoiceFragment;
import app.rate.page.intro.YesNoAnswerFragment;
import app.rate.repository.PreferencesRepository;
import app.rate.study.StudyRepository;
import app.rating.ordered.adapter.OrderedChoicesFragment;
import app.ui.ids.ViewIds;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.afollestad.materialdialogs.internal.list.PlainListDialogAdapter;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import de.solvonix.rate.AppTestRule;
import de.solvonix.rate.R;
import de.solvonix.rate.data.db.AppDatabase;
import de.solvonix.rate.ui.home.HomeActivity;
import de.solvonix.rate.ui.questions.comments.LocationPicker;
import de.solvonix.rate.ui.upload.UploadAnswerWorker;
import de.solvonix.rate.ui.videoCompression.VideoCompressionWorker;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Answering questionnaires page by page through QuestionnaireActivity, opened as the list opens it. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireRunTest {
    @Rule public final AppTestRule app = new AppTestRule();
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Set by open. page, next and the tests reach the current activity through this field, so open
     * must run first, and reopening replaces it.
     */
    private ActivityController<QuestionnaireActivity> controller;

    private static <T> T koin(Class<T> type) {
        // Resolves a dependency from Koin from Java, with no qualifier and no parameters.
        return GlobalContext.get().getKoin().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    /** A signed-in user with studies 3 and 5 stored through the app's own sync. */
    @Before
    public void signInAndSync() throws Exception {
        app.server.addUser("eve@example.org", "Secret123");
        // The password grant's access token is saved, so the app's later requests go out as this
        // user.
        koin(PreferencesRepository.class).saveAccessToken(koin(TokenApi.class).requestToken("eve@example.org", "Secret123",
                "password", "profile openid study user answer reports", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET").blockingGet().getAccessToken());
        ((StudyRepository) koin(EnvironmentConfig.class)).getStudies(3).blockingGet();
        ((StudyRepository) koin(EnvironmentConfig.class)).getStudies(5).blockingGet();
    }

    private Fragment open(int questionnaireId) {
        // The questionnaire_id extra selects which questionnaire the activity loads.
        controller = Robolectric.buildActivity(QuestionnaireActivity.class, new Intent(context, QuestionnaireActivity.class)
                .putExtra("questionnaire_id", questionnaireId)).setup();
        AppTestRule.waitFor(() -> page() != null); // the questions load
        return page();
    }

    private Fragment page() {
        // Idling first commits any pending fragment transaction, so the lookup sees the page
        // currently shown.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container_fl);
    }

    /** Opens the questionnaire and answers its next pages; returns the page then shown. */
    private Fragment walk(int questionnaireId, int pages) {
        Fragment page = open(questionnaireId);
        for (int i = 0; i < pages; i++) page = next(answer(page));
        return page;
    }

    private Fragment next(Fragment page) {
        View next = view(page, ViewIds.nextQuestion_btn);
        // The page's class name is the failure message, so a test names the page whose answer left
        // next disabled.
        assertTrue(page.getClass().getSimpleName(), next.isEnabled());
        next.performClick();
        // Returns whatever the container shows after the click. If the page did not advance, that
        // is the same page.
        return page();
    }

    private static <T extends View> T view(Fragment page, int id) {
        return page.requireView().findViewById(id);
    }

    private static View row(Fragment page, int position) {
        RecyclerView list = view(page, ViewIds.answers_rv);
        // In a test the list has no size until it is measured and laid out, so no rows are bound.
        // An exact 1000 x 5000 box gives room for every row the tests touch.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger put down at (x, ys[0]), moved through the other ys and lifted at the last. */
    public static void touch(View view, float x, float... ys) {
        // Every event shares the same down and event time. Only the action and the y coordinate
        // change.
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) view.dispatchTouchEvent(MotionEvent.obtain(now, now,
                i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x, ys[i], 0));
    }

    /** Answers the page as a user would (pages with nothing to answer are left as they are). */
    private static Fragment answer(Fragment page) {
        // Dispatches on the fragment's simple class name, so each case is written as a string.
        String type = page.getClass().getSimpleName();
        switch (type) {
            case "SingleChoiceFragment":
                // Single-choice questions whose text starts with "Which product" are answered
                // through their text row. All others tick row 1.
                if (((TextView) view(page, ViewIds.question_tv)).getText().toString().startsWith("Which product")) {
                    // this question's last row is a text field
                    row(page, 2).findViewById(ViewIds.radio_btn).performClick();
                    ((EditText) row(page, 2).findViewById(ViewIds.answer_et)).setText("Soap");
                } else row(page, 1).findViewById(ViewIds.answer_btn).performClick();
                break;
            case "MultipleChoiceFragment":
                // Ticks rows 0 and 2 and leaves row 1 unticked. The resume test later checks
                // exactly this pattern.
                row(page, 0).findViewById(ViewIds.answer_btn).performClick();
                row(page, 2).findViewById(ViewIds.answer_btn).performClick();
                break;
            case "OrderedChoicesFragment":  // the first row dragged by its handle two rows down in one move
                // (the first move hands the gesture to the drag)
                View first = row(page, 0), handle = first.findViewById(ViewIds.orderIcon_iv);
                // y is one pixel inside the handle, measured in list coordinates, because the
                // row's top is added to the handle's top inside the row. h is one row's height.
                float y = first.getTop() + handle.getTop() + 1, h = first.getHeight();
                // For example, a row at top 0 with height 100 and a handle at 10 gives y = 11, and
                // the finger moves through 11, 11, 261, 261.
                touch(view(page, ViewIds.answers_rv), first.getLeft() + handle.getLeft() + 1, y, y, y + 2.5f * h, y + 2.5f * h);
                break;
            case "YesNoAnswerFragment":
                view(page, R.id.yes_btn).performClick();
                ((EditText) view(page, R.id.explain_et)).setText("Fresh scent");
                break;
            case "FeedbackQuestionFragment":
                view(page, ViewIds.imageChoice3_iv).performClick();  // and explains it:
            case "OpenEndedFragment":
                ((EditText) view(page, ViewIds.explain_et)).setText("Smaller bottle");
                break;
            case "RatingMatrixFragment":
                // Row i gets radio child i + 2, so row 0 takes the third button, row 1 the fourth
                // and row 2 the fifth. This gives "0 0 1 0 0;0 0 0 1 0;0 0 0 0 1" in the stored
                // answers.
                for (int i = 0; i < 3; i++) ((RadioGroup) row(page, i).findViewById(R.id.scale_rg)).getChildAt(i + 2).performClick();
                break;
            case "RatingAnswerFragment":
                // Picks the fourth row.
                row(page, 3).findViewById(ViewIds.answer_btn).performClick();
                break;
            case "RatingSmilesFragment":
                view(page, R.id.imageChoice4_iv).performClick();
                break;
            case "NumericSliderFragment":
            case "SemanticSliderFragment":  // a tap at the middle, at three quarters on the semantic one
                View slider = view(page, type.startsWith("Semantic") ? ViewIds.semantic_sb : ViewIds.numericSlider_rsb);
                // The slider has no size in a test. Laying it out 1000 wide makes x = 500 its
                // middle and x = 750 three quarters along.
                slider.layout(0, 0, 1000, 100);
                touch(slider, type.startsWith("Semantic") ? 750 : 500, 5, 5);
                break;
            case "RatingShapesFragment":  // the fourth of five
                for (int id : new int[]{ViewIds.ratingHeart_rb, ViewIds.ratingStar_rb}) {
                    RatingBar bar = view(page, id);
                    // In a bar 500 wide, each of five shapes spans 100 pixels, so x = 350 falls in
                    // the fourth.
                    bar.layout(0, 0, 500, 100);
                    // Only the visible one of the two bars is tapped.
                    if (bar.getVisibility() == View.VISIBLE) touch(bar, 350, 5, 5);
                }
                break;
            default:
        }
        // Lets the answer's main-thread work finish before the caller clicks next.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** The query's first value, read off the main thread as the app reads it. */
    private static String sql(String query, Object... args) {
        return CompletableFuture.supplyAsync(() -> {
            // try-with-resources closes the cursor. An empty result gives null, because
            // moveToFirst returns false.
            try (Cursor cursor = koin(AppDatabase.class).query(query, args)) {
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            }
        }).join();
    }

    /** Waits for the query's first value to be this one. */
    private static void waitForSql(String value, String query, Object... args) {
        AppTestRule.waitFor(() -> value.equals(sql(query, args)));
    }

    /** The stored upload row's answers, once stored, as "question=text/details" in page order. */
    private static String stored(int questionnaireId) {
        // Saving happens asynchronously, so the test waits for the row to exist before reading its
        // answers.
        AppTestRule.waitFor(() -> sql("SELECT id FROM AnswersToUpload WHERE questionnaire_id = ?", questionnaireId) != null);
        StringBuilder out = new StringBuilder();
        for (JsonElement element : JsonParser.parseString(sql("SELECT answers FROM AnswersToUpload WHERE questionnaire_id = ?",
                questionnaireId)).getAsJsonArray()) {
            JsonObject answer = element.getAsJsonObject();
            // question_id is appended as its JSON form, and details only when present. A single
            // choice with a text row, for example, gives "2=0 0 1/Soap, ".
            out.append(answer.get("question_id")).append('=').append(answer.get("text").getAsString())
                    .append(answer.has("details") ? "/" + answer.get("details").getAsString() : "").append(", ");
        }
        return out.toString();
    }

    /** The questionnaire answer a queued worker is given. */
    private String queuedFor(Class<?> worker) throws Exception {
        // Polls until work tagged with the worker's class name has been enqueued.
        AppTestRule.waitFor(() -> !WorkManager.getInstance(context).getWorkInfosByTag(worker.getName()).get().isEmpty());
        List<WorkInfo> work = WorkManager.getInstance(context).getWorkInfosByTag(worker.getName()).get();
        // Each worker must be queued exactly once for the finished questionnaire.
        assertEquals(1, work.size());
        // Looks up the queued spec by its id in WorkManager's own database, on a separate thread,
        // and returns the questionnaireAnswerID input.
        return Executors.newSingleThreadExecutor().submit(() -> WorkManagerImpl.getInstance(context).getWorkDatabase().workSpecDao()
                .getWorkSpec(work.get(0).getId().toString()).input.getString("questionnaireAnswerID")).get();
    }

    private void locate(double latitude, double longitude) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        // Delivers the fix through the shadow location manager, and idling runs the listeners it
        // triggers.
        shadowOf(manager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void everyPageStoresItsAnswerAndFinishingQueuesTheUpload() throws Exception {
        // Answers the nine pages of questionnaire 301 that follow the first page shown.
        walk(301, 9);
        AppTestRule.waitFor(() -> shadowOf(context).peekNextStartedActivity() != null); // once all is saved
        assertEquals(HomeActivity.class.getName(), shadowOf(context).getNextStartedActivity().getComponent().getClassName());
        // Rows 0 and 2 of the multiple choice give "3=1 0 1". The single choice's third row, with
        // the text "Soap", gives "2=0 0 1/Soap".
        assertEquals("2=0 0 1/Soap, 3=1 0 1, 4=2 3 1 4, 5=1 0/Fresh scent, 6=Smaller bottle, 7=0 0 1 0 0;0 0 0 1 0;0 0 0 0 1, "
                + "8=0 0 0 1 0, ", stored(301));
        // The answer count goes up to 1 after one completed run.
        assertEquals("1", sql("SELECT nr_of_answers FROM Questionnaire WHERE id = ?", 301));
        String row = sql("SELECT id FROM AnswersToUpload WHERE questionnaire_id = ?", 301);
        // Both workers are given the same upload row.
        assertEquals(row, queuedFor(VideoCompressionWorker.class));
        assertEquals(row, queuedFor(UploadAnswerWorker.class));

        Fragment page = walk(501, 1); // the image page shows the server's 64 x 48 image, scaled to the view's width
        ImageView image = view(page, ViewIds.questionImage_iv);
        // Cross-multiplying checks the 64:48 aspect ratio at any scale without integer division.
        AppTestRule.waitFor(() -> image.getDrawable().getIntrinsicWidth() * 48 == image.getDrawable().getIntrinsicHeight() * 64); // not the square placeholder
        // Answers the remaining five pages of questionnaire 501.
        for (int i = 1; i < 6; i++) page = next(answer(page));
        assertEquals("52=0 0 1 0 0/Smaller bottle, 53=4, 54=0 1 0, 55=5.00, ", stored(501));
    }

    @Test
    public void leavingAndReopeningResumesAtTheLastSeenQuestion() {
        walk(301, 3);
        // Ends the activity's lifecycle, then waits until index 3 is stored, which is the page
        // reached after three answers.
        controller.pause().stop().destroy();
        waitForSql("3", "SELECT last_seen_question_index FROM Questionnaire WHERE id = ?", 301);
        Fragment page = open(301);
        // Reopening shows the fourth page again, the ordered choices.
        assertEquals(OrderedChoicesFragment.class, page.getClass());

        controller.get().getOnBackPressedDispatcher().onBackPressed();
        page = page();
        assertEquals(MultipleChoiceFragment.class, page.getClass());
        // Rows 0 and 2 are still ticked and row 1 is not, exactly as answered earlier.
        for (int i = 0; i < 3; i++) assertEquals(i != 1, ((CheckBox) row(page, i).findViewById(ViewIds.answer_btn)).isChecked());
        // Back past the first question (the introduction, read by now) asks before leaving.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the dialog leaves the questionnaire for Home.
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        AppTestRule.waitFor(() -> shadowOf(context).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(context).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aChoiceTappedAgainIsClearedWhenThePageIsLeft() {
        Fragment page = walk(301, 4);
        assertEquals(YesNoAnswerFragment.class, page.getClass());
        view(page, R.id.yes_btn).performClick();
        view(page, R.id.yes_btn).performClick();
        // Going back and then forward again rebuilds the page from what was kept.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        page = next(page());
        assertFalse(view(page, R.id.yes_btn).isSelected());
        assertFalse(view(page, R.id.no_btn).isSelected());
    }

    @Test
    public void aDiaryStoresTheLocationItWasGiven() {
        // The permission and a location fix are both in place before the walk, so the diary can
        // attach the location when it saves.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locate(52.5, 13.4);
        walk(302, 5);
        assertEquals("20=0 0 0 1 0, 21=30, 22=75, 23=4, 24=Smaller bottle, ", stored(302));
        // The location is stored as "latitude;longitude".
        assertEquals("52.5;13.4", sql("SELECT gps FROM AnswersToUpload"));
    }

    @Test
    public void aDiaryWithoutLocationAsksForItAtTheEndAndSavesOnceLocated() {
        walk(302, 5);
        // Without a location, nothing is stored at the end yet.
        assertNull(sql("SELECT id FROM AnswersToUpload"));
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        // 102 is the code the activity used for its request. Passing it back below routes the
        // answer to that request.
        assertEquals(102, request.requestCode);

        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // 0 is PackageManager.PERMISSION_GRANTED.
        controller.get().onRequestPermissionsResult(102, request.requestedPermissions, new int[]{0});
        // A grant alone still stores nothing. The row appears only once a location arrives.
        assertNull(sql("SELECT id FROM AnswersToUpload"));
        locate(48.1, 11.6);
        waitForSql("48.1;11.6", "SELECT gps FROM AnswersToUpload");
    }

    @Test
    public void textPhotoAudioAndLocationCommentsAreStoredWithTheAnswer() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        // Registers an activity that can handle the image-capture intent, so the photo comment can
        // start it.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent("android.media.action.IMAGE_CAPTURE"), camera);
        // Answers the fifth page without moving on, so the comments below attach to that page's
        // answer.
        Fragment page = answer(walk(302, 4));
        ShadowActivity activity = shadowOf(controller.get());

        view(page, R.id.textComment_btn).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogInputExtKt.getInputField(dialog).setText("Too sticky");
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();

        view(page, R.id.photoComment_btn).performClick();
        ((PlainListDialogAdapter) DialogListExtKt.getListAdapter((MaterialDialog) ShadowDialog.getLatestDialog())).itemClicked(0);
        Intent capture = activity.getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
        // RESULT_OK with no data intent completes the capture.
        activity.receiveResult(capture, Activity.RESULT_OK, null);

        view(page, R.id.audioComment_btn).performClick();
        View record = view(page, R.id.record_button);  // held for two seconds
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The clock is advanced two seconds while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));

        view(page, R.id.locationComment_btn).performClick();
        Intent picker = activity.getNextStartedActivityForResult().intent;
        assertEquals(LocationPicker.class.getName(), picker.getComponent().getClassName());
        activity.receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("locationResult", "48.1;11.6"));
        // Moving on saves the page, its comments and the picked location.
        next(page());

        StringBuilder comments = new StringBuilder();
        // Called only to wait until the upload row exists.
        stored(302);
        for (JsonElement answer : JsonParser.parseString(sql("SELECT answers FROM AnswersToUpload")).getAsJsonArray())
            for (JsonElement comment : answer.getAsJsonObject().getAsJsonArray("comments")) {
                String data = comment.getAsJsonObject().get("data").getAsString();
                comments.append(comment.getAsJsonObject().get("type").getAsString()).append(' ')
                        .append(data.contains("/files/app_files/") ? data.substring(data.lastIndexOf('.')) : data).append(", ");
            }
        assertEquals("text Too sticky, image .jpg, audio .m4a, ", comments.toString());
        // The picked location ends up in the row's gps column, not among the comments.
        assertEquals("48.1;11.6", sql("SELECT gps FROM AnswersToUpload"));
    }
}
