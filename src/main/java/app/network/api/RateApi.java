package app.network.api;

import d0.y_2;

import de.solvonix.rate.data.db.model.AnswersToUpload;
import de.solvonix.rate.data.model.StudyEntity;
import de.solvonix.rate.data.model.User;
import de.solvonix.rate.data.network.model.DataObject;
import de.solvonix.rate.data.network.model.MediaUrl;
import de.solvonix.rate.data.network.model.QuestionnaireHistory;
import de.solvonix.rate.data.network.model.QuestionsList;
import de.solvonix.rate.data.network.model.UserRegistrationData;

import network.annotation.f;
import network.annotation.k;
import network.annotation.m;
import network.annotation.n;
import network.annotation.p;
import network.annotation.r;
import network.annotation.s;

/**
 * Each {name} placeholder in a path has a parameter carrying the same name string, so renaming one
 * means renaming both.
 */
public interface RateApi {
    @n("api/v1/mobile/user/logout")
    a0.b.b logout();

    @n("api/v1/mobile/user")
    a0.b.b registerUser(@g0.l0.a_2 UserRegistrationData data);

    @m("api/v1/mobile/user/token")
    a0.b.b updateToken(@s("token") String token);

    @k
    @n("api/v1/mobile/answers/{batch_id}/uploadmedia/{comment_id}")
    a0.b.b uploadMedia(@r("batch_id") String batchId,
                  @r("comment_id") String commentID,
                  @p y_2.c media);

    @f("api/v1/mobile/studies/{id}")
    a0.b.m<StudyEntity> getStudy(@r("id") int id);

    @n("api/v1/mobile/answers")
    a0.b.m<AnswersToUpload> uploadAnswers(@g0.l0.a_2 AnswersToUpload entity);

    @m("api/v1/mobile/user")
    a0.b.m<User> updateUser(@g0.l0.a_2 User user);

    @g0.l0.b("api/v1/mobile/user")
    a0.b.b deleteUser();

    @n("api/v1/mobile/user/forgotpassword")
    a0.b.b forgotPassword(@s("email") String email);

    @f("api/v1/mobile/questionnaires/{id}")
    a0.b.m<QuestionsList> getQuestionnaire(@r("id") int id);

    @f("api/v1/mobile/user")
    a0.b.m<User> getUser();

    /**
     * This path ends in mediaurl, while MediaUrls.buildMediaUrl builds a path ending in media for
     * the same question id.
     */
    @f("api/v1/mobile/question/{questionID}/mediaurl")
    a0.b.m<MediaUrl> getMediaUrl(@r("questionID") int questionID);

    /**
     * All study ids travel as one string under the ids key, so several ids must already be joined
     * into it.
     */
    @f("api/v1/mobile/studies")
    a0.b.m<DataObject<StudyEntity>> getStudies(@s("ids") String studyIds);

    @f("api/v1/mobile/reports/questionnaire/{id}/answers")
    a0.b.m<DataObject<QuestionnaireHistory>> getQuestionnaireAnswers(@r("id") int qId);

    // Builds the absolute URL of a question's media
    final class MediaUrls {

        /**
         * Single shared instance. The interface field below is implicitly public, static and
         * final, so every user reaches this same object.
         */
        public static final MediaUrls instance = new MediaUrls();

        /**
         * The id is appended in decimal, for example 42 gives .../question/42/media. Zero and
         * negative ids are not rejected.
         */
        public String buildMediaUrl(int qId) {
            return "https://api.survey.example/api/v1/mobile/question/" + qId + "/media";
        }
    }

    MediaUrls mediaUrls = MediaUrls.instance;
}
