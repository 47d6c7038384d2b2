/*
 * Robolectric tests of the Room database through its repositories and DAOs: users, studies with
 * their questionnaires, questions with draft answers, answers queued for upload, and clearing on
 * logout. Each test builds a fresh database in open and closes it in close, and the offMainThread
 * rule runs all of this on a separate thread. Reads use RxJava's blocking calls, and queries for a
 * single row with no match must fail with EmptyResultSetException.
 */
package app.local.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.EmptyResultSetException;
import androidx.room.Room;
import app.data.json.GsonProvider;
import de.solvonix.rate.AppTestRule;
import de.solvonix.rate.data.db.AppDatabase;
import de.solvonix.rate.data.db.model.AnswerMetadata;
import de.solvonix.rate.data.db.model.AnswersToUpload;
import de.solvonix.rate.data.db.model.Comment;
import de.solvonix.rate.data.db.model.QuestionAnswer;
import de.solvonix.rate.data.db.model.QuestionEntity;
import de.solvonix.rate.data.model.QuestionnaireEntity;
import de.solvonix.rate.data.model.QuestionnaireQuestions;
import de.solvonix.rate.data.model.StudyEntity;
import de.solvonix.rate.data.model.User;
import de.solvonix.rate.data.model.questions.IQuestionType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.junit.runners.model.Statement;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalRepositoryTest {
    @Rule
    public final AppTestRule app = new AppTestRule();
    @Rule
    public final TestRule offMainThread = offMainThread();
    private AppDatabase db;
    private StudyRepository studies;
    private QuestionnaireRepositoryImpl questionnaires;
    private UserRepositoryImpl users;

    @Before
    public void open() {
        // allowMainThreadQueries is not set, so Room's main-thread check applies to every query
        // made here.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "AppDatabase.db").build();
        // All three repositories share this one database's DAOs, so writes through one are visible
        // to the others.
        studies = new StudyRepository(db.rateDao());
        questionnaires = new QuestionnaireRepositoryImpl(db.questionAnswerDao(), db.answersDao(), db.rateDao());
        users = new UserRepositoryImpl(db.userDao(), db.clearTablesDao());
    }

    /** Runs each test, its set-up included, off the main thread, where the app uses its database. */
    public static TestRule offMainThread() {
        return (base, description) -> new Statement() {
            @Override
            public void evaluate() throws Throwable {
                // A one-element array lets the worker lambda hand its Throwable back, because a
                // lambda cannot assign a captured local variable.
                Throwable[] failure = new Throwable[1];
                Thread thread = new Thread(() -> {
                    try {
                        base.evaluate();
                    } catch (Throwable t) {
                        failure[0] = t;
                    }
                });
                thread.start();
                // join blocks until the test body ends, so JUnit gets the result before it goes
                // on.
                thread.join();
                // Rethrowing on JUnit's thread makes failed assertions and errors count against
                // the test.
                if (failure[0] != null) throw failure[0];
            }
        };
    }

    @After
    public void close() {
        db.close();
    }

    private static QuestionnaireEntity questionnaire(int id, int studyId) {
        // Builds a questionnaire named "Q" plus its id with fixed values for every other field;
        // the tests rely on two calls with the same ids being equal.
        return new QuestionnaireEntity(id, studyId, "Q" + id, false, 2, 100L, null, "survey", null, false, null, false,
                0, 0L, false, 0, 5L);
    }

    private List<StudyEntity> save(StudyEntity study) {
        // The save happens inside the map step, through StudySaveFunction applied to the current
        // list; the list is then read again so the result reflects what was stored.
        studies.getStudyList().map(new StudySaveFunction<>(studies, study)).blockingGet();
        return studies.getStudyList().blockingGet();
    }

    private static QuestionAnswer answer(int questionId, List<Comment> comments, int questionnaireId) {
        // The answer id is "a" plus the question id and the third argument is the question id plus
        // 10, so question 7 gives a7 and 17, matching page_id 17 of question 7.
        return new QuestionAnswer("a" + questionId, questionId, 10 + questionId, "yes", null, 1700L, comments, questionnaireId);
    }

    @Test
    public void userIsSavedReadCountedAndUpdated() throws Exception {
        // With no user stored, the registered-user count maps to false.
        assertFalse((Boolean) RegisteredUsersMapper.INSTANCE.apply(db.userDao().getNumberOfRegisteredUsers().blockingGet()));
        User user = new User("a@b.de", "Woman", 86400L, "10115", "DE");
        users.saveUser(user).blockingAwait();
        assertEquals(user, users.getUsers().blockingGet());
        assertTrue((Boolean) RegisteredUsersMapper.INSTANCE.apply(db.userDao().getNumberOfRegisteredUsers().blockingGet()));

        User moved = new User("a@b.de", "Woman", 86400L, "80331", "DE");
        // Same email with a new postcode: updateUser changes the existing row, so the count below
        // stays at 1.
        db.userDao().updateUser(moved).blockingAwait();
        assertEquals(moved, users.getUsers().blockingGet());
        assertEquals(1, (int) db.userDao().getNumberOfRegisteredUsers().blockingGet());
    }

    @Test
    public void studyQuestionnairesAreListedReadDeletedAndAnswered() {
        List<StudyEntity> list = save(new StudyEntity(3, "Products", true,
                Arrays.asList(questionnaire(301, 3), questionnaire(302, 3))));
        // Two questionnaires of study 3 still make a single study in the list.
        assertEquals(1, list.size());
        // toString shows every column, so all of them are read back as stored.
        assertEquals(Arrays.asList(questionnaire(301, 3), questionnaire(302, 3)).toString(),
                list.get(0).getQuestionnaires().toString());
        // getStudyIds lists each study once, not once per questionnaire.
        assertEquals(Collections.singletonList(3), db.rateDao().getStudyIds().blockingGet());

        db.rateDao().markAsRead(301).blockingAwait();
        db.rateDao().deleteQuestionnaireByID(302).blockingAwait();
        db.rateDao().saveLastAnswerDate(301, 1700L).blockingAwait();
        List<QuestionnaireEntity> stored = studies.getStudyList().blockingGet().get(0).getQuestionnaires();
        // indexOf finds the changed rows by a freshly built questionnaire, so equality here
        // ignores the read, deleted and answer fields that were just changed.
        QuestionnaireEntity answered = stored.get(stored.indexOf(questionnaire(301, 3)));
        QuestionnaireEntity deleted = stored.get(stored.indexOf(questionnaire(302, 3)));
        assertTrue(answered.isRead());
        assertFalse(answered.isManuallyDeleted());
        // One saveLastAnswerDate call leaves the answer count at 1.
        assertEquals(1, answered.getNrOfAnswers());
        assertEquals(1700L, answered.getLastAnswerDate());
        // Deletion here is only a flag: the row stays and is still read back.
        assertTrue(deleted.isManuallyDeleted());
        assertFalse(deleted.isRead());

        // The next server list drops 301 and the second study and brings 303.
        List<StudyEntity> server = new ArrayList<>(Collections.singletonList(new StudyEntity(3, "Products", true,
                Arrays.asList(questionnaire(302, 3), questionnaire(303, 3)))));
        // Study 5 is saved only so that the sync sees a local study that the server list lacks.
        save(new StudyEntity(5, "Media", false, Collections.singletonList(questionnaire(501, 5))));
        // StudyListSyncFunction compares the current local list with the server list, and its
        // writes happen inside the map step.
        studies.getStudyList().map(new StudyListSyncFunction<>(studies, server)).blockingGet();
        list = studies.getStudyList().blockingGet();
        assertEquals(1, list.size());
        // The questionnaires come back in the server list's order, 302 before 303.
        assertEquals(Arrays.asList(questionnaire(302, 3), questionnaire(303, 3)), list.get(0).getQuestionnaires());
    }

    @Test
    public void questionnaireLoadsWithQuestionsAndDraftAnswers() {
        save(new StudyEntity(3, "Products", false, Collections.singletonList(questionnaire(301, 3))));
        // A yes_no question with explain set, read through the shared Gson into its concrete type.
        IQuestionType question = GsonProvider.INSTANCE.getGson().fromJson("{\"id\":7,\"page_id\":17,\"page_order\":1,"
                + "\"questionType\":\"yes_no\",\"text\":\"Like it?\",\"skippable\":false,\"explain\":true}", IQuestionType.class);
        // Stored under questionnaire 301, the one saved just above.
        db.questionAnswerDao().insertQuestions(Collections.singletonList(new QuestionEntity(7, 301, question, 1))).blockingAwait();
        List<Comment> comments = Collections.singletonList(new Comment("c1", "text", false, false, "nice", "nice", false));
        // Two answers for questionnaire 301, one without comments and one with a text comment.
        QuestionAnswer plain = answer(7, null, 301);
        QuestionAnswer commented = answer(8, comments, 301);
        db.questionAnswerDao().insertAnswers(Arrays.asList(plain, commented)).blockingAwait();

        QuestionnaireQuestions loaded = questionnaires.getQuestions(301).blockingGet();
        assertEquals("Q301", loaded.getName());
        assertEquals(3, loaded.getStudyId());
        // Compared as JSON because the question read back is a new object.
        assertEquals(question.toJson(), loaded.getQuestions().get(0).getIQuestionType().toJson());
        assertEquals(Arrays.asList(plain, commented), loaded.getQuestionsAnswers());
        // getAnswers returns only the answer that has comments.
        assertEquals(Collections.singletonList(commented), db.answersDao().getAnswers(301).blockingGet());

        // An unknown questionnaire id gives an error rather than an empty result.
        questionnaires.getQuestions(999).test().assertError(EmptyResultSetException.class);
    }

    @Test
    public void answersToUploadAreStoredUpdatedReadAndDeleted() {
        List<Comment> comments = Collections.singletonList(new Comment("c2", "image", true, false, null, "/p.jpg", false));
        // questionnaireID is a @MappedField, left out of the stored JSON, so these answers carry 0.
        AnswersToUpload upload = new AnswersToUpload("u1", null, 3, 301, "Berlin",
                new AnswerMetadata("android", "Pixel", "14", "2.4.1"), 1700L, Arrays.asList(answer(7, null, 0), answer(8, comments, 0)));
        // The whole object is stored under id u1, nested answers and metadata included, and reads
        // back equal.
        db.answersDao().insertAnswerForUpload(upload).blockingAwait();
        assertEquals(upload, db.answersDao().getAnswersForUpload("u1").blockingGet());

        // batchID is a var, so the same object is changed and written back with updateAnswer.
        upload.setBatchID("b9");
        db.answersDao().updateAnswer(upload).blockingAwait();
        assertEquals("b9", db.answersDao().getAnswersForUpload("u1").blockingGet().getBatchID());

        // After deletion through the repository, reading u1 fails like any missing id.
        questionnaires.deleteUpload("u1").blockingAwait();
        db.answersDao().getAnswersForUpload("u1").test().assertError(EmptyResultSetException.class);
    }

    @Test
    public void logoutClearsUserStudiesAndUploads() {
        // A user with only an email; the other fields may be null.
        users.saveUser(new User("a@b.de", null, null, null, null)).blockingAwait();
        save(new StudyEntity(3, "Products", false, Collections.singletonList(questionnaire(301, 3))));
        db.answersDao().insertAnswerForUpload(new AnswersToUpload("u1", null, 3, 301, null,
                new AnswerMetadata("android", "Pixel", "14", "2.4.1"), 1700L, new ArrayList<>())).blockingAwait();

        // One call clears users, studies, questionnaires and queued uploads.
        users.deleteUserData().blockingAwait();
        assertEquals(0, (int) db.userDao().getNumberOfRegisteredUsers().blockingGet());
        assertTrue(studies.getStudyList().blockingGet().isEmpty());
        // getQuestionnaires is a direct synchronous query, so this checks the questionnaire rows
        // themselves and not only the study list.
        assertTrue(db.rateDao().getQuestionnaires(3).isEmpty());
        db.answersDao().getAnswersForUpload("u1").test().assertError(EmptyResultSetException.class);
    }
}
