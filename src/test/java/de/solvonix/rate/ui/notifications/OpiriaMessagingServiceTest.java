/*
 * Checks both jobs of the messaging service. A data message makes it broadcast "refreshStudyList",
 * and a new push token is stored on the fake server under the signed-in user's address. The
 * service is driven by building it with the intent actions it receives, and both outcomes are
 * waited for because they finish asynchronously.
 */
package de.solvonix.rate.ui.notifications;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import de.solvonix.rate.AppTestRule;
import de.solvonix.rate.ui.upload.UploadAnswerWorkerTest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message asks the list to reload; a new push token reaches the server for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class OpiriaMessagingServiceTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    @Test
    public void aMessageRefreshesTheListAndANewTokenReachesTheServer() {
        // The token check at the end looks up the address this shared helper signs in.
        UploadAnswerWorkerTest.signIn(app);
        Context context = RuntimeEnvironment.getApplication();
        List<String> received = new ArrayList<>();
        // A receiver on the application context collects the action of every matching broadcast,
        // so the test can assert that exactly one arrived.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent.getAction());
            }
        }, new IntentFilter("refreshStudyList"));
        // Each message gets its own service instance, which is created and then started with the
        // delivered intent.
        Robolectric.buildService(OpiriaMessagingService.class,
                new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("study", "3")).create().startCommand(0, 1);
        AppTestRule.waitFor(() -> !received.isEmpty());
        assertEquals(Collections.singletonList("refreshStudyList"), received);

        Robolectric.buildService(OpiriaMessagingService.class,
                new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "push-2")).create().startCommand(0, 2);
        // Polls the server's token map until the new token appears for this user.
        AppTestRule.waitFor(() -> "push-2".equals(app.server.pushTokens().get("ann@example.org")));
    }
}
