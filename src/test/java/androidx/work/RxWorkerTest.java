package androidx.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.reactivex.Single;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RxWorkerTest {
    private static Future<ListenableWorker.Result> run(Single<ListenableWorker.Result> work) {
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(), null, null, null, null);
        return new RxWorker(RuntimeEnvironment.getApplication(), params) {
            @Override public Single<Result> createWork() { return work; }
        }.startWork();
    }

    @Test public void theSinglesOutcomeCompletesTheFuture() throws Exception {
        assertEquals(ListenableWorker.Result.retry(), run(Single.just(ListenableWorker.Result.retry())).get());
        try {
            run(Single.error(new IllegalStateException("boom"))).get();
            throw new AssertionError("no error");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
    }
}
