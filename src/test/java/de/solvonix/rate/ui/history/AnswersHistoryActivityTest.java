/*
 * Uploads answers for a signed-in user straight to RateServer through the app's own RateApi, then
 * opens the history screen for one questionnaire and waits for its list to fill. open passes the
 * questionnaire id and name as intent extras and idles briefly so the first load starts; waitFor
 * then covers the network round trip on the app's threads. With the h800dp qualifier, the test
 * expects all three rows to be present as child views of the list.
 */
package de.solvonix.rate.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.network.api.RateApi;
import app.ui.ids.ViewIds;
import de.solvonix.rate.AppTestRule;
import de.solvonix.rate.R;
import de.solvonix.rate.data.db.model.AnswerMetadata;
import de.solvonix.rate.data.db.model.AnswersToUpload;
import de.solvonix.rate.ui.upload.UploadAnswerWorkerTest;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The history screen lists the answers the server holds for a questionnaire, newest first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class AnswersHistoryActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    private AnswersHistoryActivity open(int questionnaireId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswersHistoryActivity.class)
                .putExtra("questionnaire_id", questionnaireId).putExtra("questionnaireName", "Everyday");
        AnswersHistoryActivity activity = Robolectric.buildActivity(AnswersHistoryActivity.class, intent).setup().get();
        // Runs 100 ms of main-looper time so that work posted during setup starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    @Test
    public void listsTheServersAnswersNewestFirst() {
        UploadAnswerWorkerTest.signIn(app);
        // The uploads go through the app's RateApi from Koin, after the same sign-in the screen
        // will use.
        RateApi api = UploadAnswerWorkerTest.koin(RateApi.class);
        // 1 July 2021, 2023, 2022 (noon UTC)
        for (long date : new long[]{1625140800L, 1688212800L, 1656676800L}) {
            // Upload order is 2021, 2023, 2022, so the newest-first order the test expects can
            // only come from the screen's own sorting.
            api.uploadAnswers(new AnswersToUpload("a" + date, null, 3, 301, "52.52;13.40",
                    new AnswerMetadata("Android", "Robo", "35", "2.4.1"), date, new ArrayList<>())).blockingGet();
        }
        AnswersHistoryActivity activity = open(301);
        RecyclerView list = activity.findViewById(R.id.historyList_rv);
        // A child count of 3 means the rows are laid out, not just present in the adapter.
        AppTestRule.waitFor(() -> list.getChildCount() == 3);
        assertEquals("Everyday", ((TextView) activity.findViewById(R.id.questionnaireName_tv)).getText().toString());
        assertEquals("3 answers", ((TextView) activity.findViewById(R.id.questionnaireAnswersNr_tv)).getText().toString());
        String[] years = {"2023", "2022", "2021"};
        for (int i = 0; i < 3; i++) {
            String date = ((TextView) list.getChildAt(i).findViewById(ViewIds.date_tv)).getText().toString();
            // Noon UTC falls between 1 July 00:00 and 2 July 02:00 across time zones from UTC-12
            // to UTC+14, so the day may be 01 or 02 and the time any hh:mm.
            assertTrue(date, date.matches("0[12]\\.07\\." + years[i] + " / \\d\\d:\\d\\d"));
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.historyMap_mv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.emptyHistory_ll).getVisibility());
    }

    @Test
    public void aQuestionnaireWithoutAnswersShowsTheEmptyState() {
        UploadAnswerWorkerTest.signIn(app);
        // Questionnaire 302 has no uploaded answers.
        AnswersHistoryActivity activity = open(302);
        AppTestRule.waitFor(() -> activity.findViewById(R.id.emptyHistory_ll).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.historyList_rv)).getAdapter().getItemCount());
    }
}
