/*
 * Builds the app's network clients, a Room database and the repositories by hand, pointed at the
 * RateServer that AppTestRule starts. It then drives registration, login, study sync and answer
 * upload through them and checks what the server and the database hold afterwards. setUp creates a
 * fresh object graph for every test. Any test that needs a user first adds or registers one on the
 * server and then calls login, which stores the token and the user that later calls rely on. Every
 * chain runs with blocking calls, so each assertion sees finished work.
 */
package app.rate.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.room.Room;
import app.data.json.GsonProvider;
import app.data.remote.AttachmentUploaderImpl;
import app.data.remote.AuthApiHolder;
import app.data.remote.StudyRepositoryImpl;
import app.data.remote.SurveyRepositoryImpl;
import app.local.repository.LocalRepositoryTest;
import app.local.repository.QuestionnaireRepositoryImpl;
import app.local.repository.UserRepositoryImpl;
import app.network.api.RateApi;
import app.network.api.TokenApi;
import app.permission.SystemClock;
import app.storage.files.AppFileStore;
import app.storage.prefs.DynamicLinkPrefs;
import app.network.ApiClients;
import com.google.gson.JsonObject;
import de.solvonix.rate.AppTestRule;
import de.solvonix.rate.data.db.AppDatabase;
import de.solvonix.rate.data.db.model.AnswerMetadata;
import de.solvonix.rate.data.db.model.AnswersToUpload;
import de.solvonix.rate.data.db.model.Comment;
import de.solvonix.rate.data.db.model.QuestionAnswer;
import de.solvonix.rate.data.model.QuestionnaireEntity;
import de.solvonix.rate.data.model.StudyEntity;
import de.solvonix.rate.data.network.model.UserRegistrationData;
import de.solvonix.rate.domain.model.AppErrors;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.RateServer;

/** The remote repositories against the server replacement, as the DI joins them. */
@RunWith(RobolectricTestRunner.class)
public class RemoteRepositoryTest {
    /**
     * Scope string sent with every password-grant token request that login makes.
     */
    private static final String SCOPE = "profile openid study user answer reports";
    @Rule
    public final AppTestRule app = new AppTestRule();
    @Rule
    public final TestRule offMainThread = LocalRepositoryTest.offMainThread();
    private RateServer server;
    private AppDatabase db;
    private PreferencesRepositoryImpl prefs;
    private RateApi api;
    private TokenApi tokenApi;
    private RegistrationRepositoryImpl registration;
    private StudyRepository studies;
    private app.local.repository.StudyRepository localStudies;

    @Before
    public void setUp() {
        server = app.server;
        Context context = RuntimeEnvironment.getApplication();
        // The database lives under the Robolectric application's context, and tearDown closes it
        // after each test.
        db = Room.databaseBuilder(context, AppDatabase.class, "AppDatabase.db").build();
        prefs = new PreferencesRepositoryImpl(new DynamicLinkPrefs(context));
        // Both clients share GsonProvider's Gson, but only api receives prefs; tokenApi gets null
        // in that place.
        api = ApiClients.retrofit("https://api.service.example/", false, GsonProvider.INSTANCE.getGson(), prefs).create(RateApi.class);
        tokenApi = ApiClients.retrofit("https://identity.service.example/", false, GsonProvider.INSTANCE.getGson(), null).create(TokenApi.class);
        AppDataRepositoryImpl files = new AppDataRepositoryImpl(new AppFileStore(context));
        // Login's flows write through this registration repository, which combines the local user
        // store, the survey remote built on both clients, prefs, files and notifications.
        registration = new RegistrationRepositoryImpl(new UserRepositoryImpl(db.userDao(), db.clearTablesDao()),
                new SurveyRepositoryImpl(tokenApi, api), prefs, files, new NotificationRepositoryImpl(new AuthApiHolder(api)));
        localStudies = new app.local.repository.StudyRepository(db.rateDao());
        QuestionnaireRepositoryImpl questions = new QuestionnaireRepositoryImpl(db.questionAnswerDao(), db.answersDao(), db.rateDao());
        // Joins the remote StudyRepositoryImpl with the local study and questionnaire stores, so
        // SaveStudiesMapper and getStudies below work on both at once.
        studies = new StudyRepository(new StudyRepositoryImpl(api), localStudies, questions, files, new SystemClock());
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Requests a password-grant token and hands it to UserRegistrationFlow for this email. andThen
     * holds back the user fetch until that step has completed, and the fetched user goes to
     * UpdateUserFlow with the device token. Failures surface from blockingAwait as a
     * RuntimeException, and the tests read the app error as its cause.
     */
    private void login(String email, String password) {
        ApiClients.withAppErrors(tokenApi.requestToken(email, password, "password", SCOPE, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET")
                .flatMapCompletable(new UserRegistrationFlow(registration, email))
                .andThen(api.getUser().flatMapCompletable(new UpdateUserFlow(registration, "device-token"))))
                .blockingAwait();
    }

    @Test
    public void registerThenLoginStoresTokenAndUser() {
        // clearRegistration runs only after the server has accepted the account, and before the
        // login.
        api.registerUser(new UserRegistrationData("ann@example.org", "Secret123")).andThen(registration.clearRegistration()).blockingAwait();
        login("ann@example.org", "Secret123");
        // The access token kept in prefs must be one the server issued for this email.
        assertEquals("ann@example.org", server.accessTokens().get(prefs.getAccessToken()));
        assertEquals("ann@example.org", db.userDao().getUser().blockingGet().getEmail());
        // The device token given to UpdateUserFlow must reach the server as this user's push
        // token.
        assertEquals("device-token", server.pushTokens().get("ann@example.org"));
    }

    @Test
    public void wrongPasswordIsTheWrongCredentialsError() {
        server.addUser("bob@example.org", "Secret123");
        try {
            login("bob@example.org", "wrong");
            // AssertionError is an Error, so the RuntimeException catch below lets it through, and
            // the test fails if the login succeeds.
            throw new AssertionError("login passed");
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e), e.getCause() instanceof AppErrors.WrongLoginCredentials);
        }
        // A failed login must leave no token behind in prefs.
        assertEquals("", prefs.getAccessToken());
    }

    @Test
    public void studiesSyncIntoTheDatabaseAndAnUnknownIdIsInvalid() {
        server.addUser("cy@example.org", "Secret123");
        login("cy@example.org", "Secret123");
        // Stores study 3 locally with a questionnaire 399 that, by the assertions below, the
        // server's study 3 does not carry, so the sync has to drop it.
        StudyEntity stale = new StudyEntity(3, "Everyday Products", false, Collections.singletonList(
                new QuestionnaireEntity(399, 3, "Dropped", false, 1, null, null, "survey", null, false, null, false, 0, 0L, false, 0, 1L)));
        db.rateDao().insertStudy(stale);
        // Fetches studies 3 and 7 and saves the result through SaveStudiesMapper, which writes
        // into the same tables that localStudies reads.
        new StudyRepositoryImpl(api).getStudies(Arrays.asList(3, 7)).flatMap(new SaveStudiesMapper(studies)).blockingGet();
        List<StudyEntity> stored = localStudies.getStudyList().blockingGet();
        // The sync is expected to leave three stored studies, and none of them may still hold
        // questionnaire 399.
        assertEquals(3, stored.size());
        for (StudyEntity study : stored) {
            for (QuestionnaireEntity questionnaire : study.getQuestionnaires()) {
                assertFalse(questionnaire.getId() == 399);
            }
        }
        try {
            // The server has no study 4242, and getStudies must report that as InvalidStudyID
            // rather than as an empty result.
            studies.getStudies(4242).blockingGet();
            throw new AssertionError("unknown study found");
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e), e.getCause() instanceof AppErrors.InvalidStudyID);
        }
    }

    @Test
    public void answersArePostedAndTheirMediaUploaded() throws Exception {
        server.addUser("dee@example.org", "Secret123");
        login("dee@example.org", "Secret123");
        // The photo holds three bytes, which the media check at the end compares against.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Comment comment = new Comment("c1", "image", true, false, null, photo.getPath(), false);
        // Answers for study 3, questionnaire 301, with one answer whose image comment points at
        // the photo's path.
        AnswersToUpload upload = new AnswersToUpload("u1", null, 3, 301, null, new AnswerMetadata("Android", "Pixel", "15", "2.4.1"),
                1700000000L, Collections.singletonList(new QuestionAnswer("a1", 2, 12, "b", null, 1700000000L, Collections.singletonList(comment), 301)));
        // The batch id the server returns for the answers is also the key the comment upload is
        // filed under.
        String batchId = api.uploadAnswers(upload).blockingGet().getBatchID();
        new AttachmentUploaderImpl(api).uploadComment(comment, batchId).blockingAwait();
        JsonObject stored = server.answers().get(batchId);
        assertEquals(301, stored.get("questionnaire_id").getAsInt());
        // The server keys media by batch id and comment id, so this checks that the photo's three
        // bytes arrived under the upload's batch.
        assertEquals(3, server.media().get(batchId + "/c1").bytes().length);
    }
}
