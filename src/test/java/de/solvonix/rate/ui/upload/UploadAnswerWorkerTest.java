/*
 * Finishes a questionnaire through the app's presenter and checks that its answers and a video
 * comment reach the test server through two WorkManager jobs, a VideoCompressionWorker step
 * followed by an UploadAnswerWorker. The static helpers fetch objects from the Koin graph, stand
 * in for Android views with dynamic proxies, and sign a user in through the login presenter. The
 * last test builds both workers by hand with WorkerParameters made here, choosing the run attempt
 * count to reach the retry and failure branches. All tests share the AppTestRule field, whose
 * server records batches and media and can be stopped to make uploads fail.
 */
package de.solvonix.rate.ui.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import androidx.room.EmptyResultSetException;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.ListenableWorker.Result;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemjob.SystemJobService;
import app.local.repository.QuestionnaireRepository;
import app.local.repository.QuestionnaireRepositoryImpl;
import app.rate.page.QuestionPageView;
import app.rate.page.QuestionnairePresenter;
import app.ui.login.LoginPresenter;
import app.ui.login.LoginView;
import com.google.gson.JsonObject;
import de.solvonix.rate.AppTestRule;
import de.solvonix.rate.data.db.model.AnswerMetadata;
import de.solvonix.rate.data.db.model.AnswersToUpload;
import de.solvonix.rate.data.db.model.QuestionAnswer;
import de.solvonix.rate.domain.model.Answer;
import de.solvonix.rate.domain.model.Comment;
import de.solvonix.rate.domain.model.CommentType;
import de.solvonix.rate.domain.model.DeviceInfo;
import de.solvonix.rate.ui.videoCompression.VideoCompressionWorker;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.UninitializedPropertyAccessException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.parameter.DefinitionParametersKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** A finished questionnaire's answers and media reach the server through the two workers. */
@RunWith(RobolectricTestRunner.class)
public class UploadAnswerWorkerTest {
    @Rule
    public final AppTestRule app = new AppTestRule();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Unlike a lookup without parameters, this hands params to the definition through
     * parametersOf, so their order must match what the definition reads, as (301, 3) does for
     * QuestionnairePresenter below.
     */
    public static <T> T koin(Class<T> type, Object... params) {
        return GlobalContext.get().getKoin().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null,
                () -> DefinitionParametersKt.parametersOf(params));
    }

    /** A view that answers every call with null, false or the given value for its type. */
    public static <T> T view(Class<T> type, Object value) {
        // Methods returning primitive boolean get false, methods whose return type value fits get
        // value, all others null. A called method returning another primitive, hashCode included,
        // would fail unboxing that null, so the view type must not have such methods called on it.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) ->
                method.getReturnType() == boolean.class ? (Object) false
                        : value != null && method.getReturnType().isInstance(value) ? value : null));
    }

    /** Signs ann@example.org in through the app's login, until it opens home. */
    public static void signIn(AppTestRule app) {
        // The account must exist on the server before the login call, or the presenter never
        // reaches openHome and the flag below stays false.
        app.server.addUser("ann@example.org", "Secret123");
        LoginPresenter login = koin(LoginPresenter.class);
        AtomicBoolean home = new AtomicBoolean();
        // The proxy ignores every call except openHome, which sets the flag the wait watches;
        // every method gets null back, so LoginView's called methods must return void or a
        // reference type.
        login.attachView((LoginView) Proxy.newProxyInstance(LoginView.class.getClassLoader(), new Class[]{LoginView.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("openHome")) home.set(true);
                    return null;
                }));
        login.login("ann@example.org", "Secret123", "device-1");
        AppTestRule.waitFor(home::get);
    }

    /**
     * startWork hands back a future; get blocks the test thread until the worker completes it,
     * turning its Result into a plain value for the asserts.
     */
    private Result run(ListenableWorker worker) throws Exception {
        return worker.startWork().get();
    }

    /**
     * The input holds the answer id under the same key queuedAnswerId reads from queued work.
     * attempt becomes the worker's run attempt count, letting the bounded-retry test jump straight
     * to the last tries. The background executor passes tasks to the RxJava io scheduler, and the
     * trailing nulls give no task executor, worker factory, progress updater or foreground
     * updater.
     */
    private WorkerParameters params(String answerId, int attempt) {
        return new WorkerParameters(UUID.randomUUID(), new Data.Builder().putString("questionnaireAnswerID", answerId).build(),
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), attempt, runnable -> Schedulers.io().scheduleDirect(runnable), null, null, null, null);
    }

    /**
     * WorkRequest builders tag each request with the worker's class name, so the tag finds that
     * worker's requests, and exactly one must exist. WorkInfo carries no input data, so the id is
     * read from the work database's spec, queried on a pool thread through supplyAsync and joined.
     */
    private String queuedAnswerId(Class<?> worker) throws Exception {
        AppTestRule.waitFor(() -> !WorkManager.getInstance(context).getWorkInfosByTag(worker.getName()).get().isEmpty());
        List<WorkInfo> work = WorkManager.getInstance(context).getWorkInfosByTag(worker.getName()).get();
        assertEquals(1, work.size());
        return CompletableFuture.supplyAsync(() -> WorkManagerImpl.getInstance(context).getWorkDatabase().workSpecDao()
                .getWorkSpec(work.get(0).getId().toString()).input.getString("questionnaireAnswerID")).join();
    }

    /** The phone's network, connected and validated (WorkManager 2.3.4 waits for a validated one). */
    private void connectNetwork() {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are set on the network the shadow already reports as active, so
        // WorkManager's constraint check on the active network sees it as usable; without this
        // call the chain's network step would stay enqueued.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** Signs in and finishes questionnaire 301 with a text and a video comment and an answer without comments, the server down from its load on if so; returns the video. */
    private File finishWithVideo(boolean serverDown) throws Exception {
        signIn(app);
        // The clip goes under app_files in the files dir, the folder the first test expects to be
        // empty once the upload is done.
        File video = new File(context.getFilesDir(), "app_files/clip.mp4");
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), "clip-bytes".getBytes());
        // 301 and 3 are the presenter's definition parameters; 301 comes back as questionnaire_id
        // in the uploaded batch.
        QuestionnairePresenter questionnaire = koin(QuestionnairePresenter.class, 301, 3);
        // The proxy view returns this DeviceInfo from any method whose return type it fits, and
        // false or null from the rest.
        questionnaire.attachView(view(QuestionPageView.class, new DeviceInfo("Android", "Robo", "35", "2.4.1")));
        // Questions load asynchronously; reading the property before it is set throws
        // UninitializedPropertyAccessException, which counts as not loaded yet.
        AppTestRule.waitFor(() -> {
            try {
                return questionnaire.getQuestionnaireQuestions() != null; // loaded
            } catch (UninitializedPropertyAccessException notYet) {
                return false;
            }
        });
        // Stopping only after the load means the questionnaire still came from the server, while
        // every upload later meets a stopped one.
        if (serverDown) app.server.stop();
        Comment text = new Comment("c-text", CommentType.TEXT.INSTANCE, "Nice");
        Comment media = new Comment("c-video", CommentType.VIDEO.INSTANCE, video.getPath());
        // The first answer carries both comments and the second a null list with the text "1 0 1",
        // which later tests check by their positions 0 and 1 in the batch.
        questionnaire.nextQuestion(new Answer("a-1", 1, 1, "read", null, 1700000000L, Arrays.asList(text, media)));
        questionnaire.nextQuestion(new Answer("a-2", 2, 2, "1 0 1", null, 1700000000L, null));
        // Seven null answers follow, nine nextQuestion calls in all counting the two above,
        // stepping on to the end of the questionnaire, where the work gets queued.
        for (int i = 2; i < 9; i++) questionnaire.nextQuestion(null);
        return video;
    }

    @Test
    public void finishingUploadsTheAnswersAndTheVideo() throws Exception {
        connectNetwork();
        File video = finishWithVideo(false);
        // Both steps must carry the same answer id, which ties the video step and the upload to
        // one stored answer set.
        String answerId = queuedAnswerId(VideoCompressionWorker.class);
        assertEquals(answerId, queuedAnswerId(UploadAnswerWorker.class));
        // WorkManager runs the chain: the video step, then the upload on the network; the upload ends with a list refresh
        AppTestRule.waitFor(() -> !shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());

        // Index 0 is the first batch received; its answers keep the order they were given, so the
        // comment sits on answer 0 and the text on answer 1.
        JsonObject batch = app.server.answerList().get(0);
        assertEquals(301, batch.get("questionnaire_id").getAsInt());
        assertEquals("Nice", batch.getAsJsonArray("answers").get(0).getAsJsonObject().getAsJsonArray("comments")
                .get(0).getAsJsonObject().get("data").getAsString());
        assertEquals("1 0 1", batch.getAsJsonArray("answers").get(1).getAsJsonObject().get("text").getAsString());
        // Media is keyed by the batch id, a slash and the comment id, and its bytes must equal
        // what was written to the clip.
        assertArrayEquals("clip-bytes".getBytes(),
                app.server.media().get(batch.get("batch_id").getAsString() + "/c-video").bytes());
        // An empty folder shows the local clip was deleted after the upload.
        assertEquals(0, video.getParentFile().list().length);
        QuestionnaireRepositoryImpl local = (QuestionnaireRepositoryImpl) koin(QuestionnaireRepository.class);
        // Once uploaded, the stored answer set is gone: the Single query finds no row and ends in
        // EmptyResultSetException, and awaitDone caps the wait at five seconds.
        local.answersDao.getAnswersForUpload(answerId).subscribeOn(Schedulers.io()).test().awaitDone(5, TimeUnit.SECONDS)
                .assertError(EmptyResultSetException.class);
        // The first broadcast, the one the wait above watched for, is the study list refresh.
        assertEquals("refreshStudyList", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void aFailedUploadIsRetriedThroughTheDeclaredJobService() throws Exception {
        connectNetwork();
        // The server is stopped after the questionnaire loaded, so the upload's first attempt
        // fails.
        finishWithVideo(true);
        queuedAnswerId(UploadAnswerWorker.class); // once queued
        String uploadId = WorkManager.getInstance(context).getWorkInfosByTag(UploadAnswerWorker.class.getName()).get().get(0).getId().toString();
        JobScheduler jobs = context.getSystemService(JobScheduler.class);
        // A pending job carrying the upload's work spec id with a positive minimum latency is a
        // retry waiting out its backoff, which only exists after a failed first run.
        AppTestRule.waitFor(() -> jobs.getAllPendingJobs().stream().anyMatch(job -> job.getMinLatencyMillis() > 0 // backed off
                && uploadId.equals(job.getExtras().getString("EXTRA_WORK_SPEC_ID"))));
        // Every pending job must target SystemJobService, and getServiceInfo must resolve it; it
        // throws NameNotFoundException when the manifest does not declare that service.
        for (JobInfo job : jobs.getAllPendingJobs()) {
            assertEquals(SystemJobService.class.getName(), job.getService().getClassName());
            assertEquals(SystemJobService.class.getName(), context.getPackageManager().getServiceInfo(job.getService(), 0).name);
        }
        // One counted attempt means the backed-off retry has not run yet, and no batch reached the
        // server.
        assertEquals(1, WorkManager.getInstance(context).getWorkInfoById(UUID.fromString(uploadId)).get().getRunAttemptCount());
        assertTrue(app.server.answerList().isEmpty());
    }

    @Test
    public void failuresRetryABoundedNumberOfTimes() throws Exception {
        QuestionnaireRepositoryImpl local = (QuestionnaireRepositoryImpl) koin(QuestionnaireRepository.class);
        // The video comment points at a file this test never creates, so the video step can't find
        // it.
        de.solvonix.rate.data.db.model.Comment lost = new de.solvonix.rate.data.db.model.Comment("c-1", "video", true, false, null,
                context.getFilesDir() + "/app_files/missing.mp4", false);
        // The answer set is written straight to the local database, without the presenter or
        // WorkManager, so only the workers' own retry rules are tested.
        local.answersDao.insertAnswerForUpload(new AnswersToUpload("a-2", null, 3, 301, null,
                new AnswerMetadata("Android", "Robo", "35", "2.4.1"), 1700000000L, Collections.singletonList(
                new QuestionAnswer("q-1", 1, 1, "read", null, 1700000000L, Collections.singletonList(lost), 301))))
                .subscribeOn(Schedulers.io()).blockingAwait();
        // With the file absent, attempt 3 asks for a retry while attempt 4 gives up on the video
        // and reports success, so the cutoff lies between them; with the server stopped, the
        // upload likewise retries at attempt 10 and fails at 11.
        assertEquals(Result.retry(), run(new VideoCompressionWorker(context, params("a-2", 3))));
        assertEquals(Result.success(), run(new VideoCompressionWorker(context, params("a-2", 4))));
        app.server.stop();
        assertEquals(Result.retry(), run(new UploadAnswerWorker(context, params("a-2", 10))));
        assertEquals(Result.failure(), run(new UploadAnswerWorker(context, params("a-2", 11))));
        // Even after the final failure the answer set stays stored, and no list refresh was
        // broadcast.
        assertEquals("a-2", local.answersDao.getAnswersForUpload("a-2").subscribeOn(Schedulers.io()).blockingGet().getId());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }
}
