/*
 * Brackets every test: before starts RateServer and publishes its URL as a system property, and
 * after undoes this and clears the JVM-wide state that Koin and WorkManager keep, so the next
 * test's app initialises from scratch.
 */
package de.solvonix.rate;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.Trackers;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import org.junit.rules.ExternalResource;
import org.koin.core.context.GlobalContext;
import stubserver.RateServer;
import app.network.ApiClients;

/**
 * Runs the app against the server replacement: starts it on a loopback port, points the app's
 * server setting at it, and after the test stops the server and ends what the app started for the
 * JVM (Koin, WorkManager), so that the next test's app starts anew. The app's work runs on its own
 * threads; {@link #waitFor} waits for its result.
 */
public class AppTestRule extends ExternalResource {
    /**
     * Port 0 lets the server take any free port, so baseUrl is only read after start.
     */
    public final RateServer server = new RateServer(0);

    @Override
    protected void before() {
        server.start();
        // Must be set before the test builds any activity or client that reads the server setting.
        System.setProperty(ApiClients.SERVER_SETTING, server.baseUrl());
    }

    /** Idles the main looper until the condition holds while the app's threads work; fails after ten seconds. */
    public static void waitFor(Callable<Boolean> condition) {
        // Each round idles 10 ms of looper time and sleeps 10 ms of real time, so the ten-second
        // deadline allows roughly 500 checks.
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); // the main thread's time passes, frames are drawn
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) throw new AssertionError("the app's result did not show within ten seconds");
                // The real sleep gives the app's own threads time to make progress between checks.
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // Exceptions from the condition and InterruptedException become AssertionErrors, while
            // the timeout's AssertionError is not an Exception and passes through unwrapped.
            throw new AssertionError(e);
        }
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(ApiClients.SERVER_SETTING);
        // Koin refuses a second start while a context is running, so the next test's app could not
        // start it otherwise.
        GlobalContext.stop();
        app.base.ErrorHandler.lastActivityName = ""; // the process's statics end with the app
        try {
            // Clearing both static WorkManager instances lets the next test's app initialise
            // WorkManager with its own context; if either field is missing, this throws
            // IllegalStateException.
            for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
                Field field = WorkManagerImpl.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Trackers.setInstance(null); // WorkManager's constraint trackers (the network's among them) hold the ended app's context
    }
}
