/*
 * Declares the server's mobile REST endpoints for a Retrofit client: account actions, study and
 * questionnaire downloads, answer upload and media upload. Calls return Completable where only
 * success matters and Single where the response body is parsed into a model. The interface also
 * exposes a MediaUrls helper through the mediaUrls constant, which builds a question's media
 * address from its id.
 */
package app.network.api;

import io.reactivex.Completable;
import io.reactivex.Single;

import okhttp3.MultipartBody;

import de.solvonix.rate.data.db.model.AnswersToUpload;
import de.solvonix.rate.data.model.StudyEntity;
import de.solvonix.rate.data.model.User;
import de.solvonix.rate.data.network.model.DataObject;
import de.solvonix.rate.data.network.model.MediaUrl;
import de.solvonix.rate.data.network.model.QuestionnaireHistory;
import de.solvonix.rate.data.network.model.QuestionsList;
import de.solvonix.rate.data.network.model.UserRegistrationData;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import app.network.ApiClients;

public interface RateApi {
    @POST("api/v1/mobile/user/logout")
    Completable logout();

    @POST("api/v1/mobile/user")
    Completable registerUser(@Body UserRegistrationData data);

    @PATCH("api/v1/mobile/user/token")
    Completable updateToken(@Query("token") String token);

    /**
     * Multipart request: the batch and comment ids fill the path, and the media travels as a
     * single form part.
     */
    @Multipart
    @POST("api/v1/mobile/answers/{batch_id}/uploadmedia/{comment_id}")
    Completable uploadMedia(@Path("batch_id") String batchId,
                  @Path("comment_id") String commentID,
                  @Part MultipartBody.Part media);

    @GET("api/v1/mobile/studies/{id}")
    Single<StudyEntity> getStudy(@Path("id") int id);

    /**
     * The server's response body is parsed back into an AnswersToUpload.
     */
    @POST("api/v1/mobile/answers")
    Single<AnswersToUpload> uploadAnswers(@Body AnswersToUpload entity);

    @PATCH("api/v1/mobile/user")
    Single<User> updateUser(@Body User user);

    @DELETE("api/v1/mobile/user")
    Completable deleteUser();

    @POST("api/v1/mobile/user/forgotpassword")
    Completable forgotPassword(@Query("email") String email);

    @GET("api/v1/mobile/questionnaires/{id}")
    Single<QuestionsList> getQuestionnaire(@Path("id") int id);

    @GET("api/v1/mobile/user")
    Single<User> getUser();

    @GET("api/v1/mobile/question/{questionID}/mediaurl")
    Single<MediaUrl> getMediaUrl(@Path("questionID") int questionID);

    /**
     * All study ids travel in the single ids query value; how they are joined into that string is
     * up to the caller.
     */
    @GET("api/v1/mobile/studies")
    Single<DataObject<StudyEntity>> getStudies(@Query("ids") String studyIds);

    @GET("api/v1/mobile/reports/questionnaire/{id}/answers")
    Single<DataObject<QuestionnaireHistory>> getQuestionnaireAnswers(@Path("id") int qId);

    // Builds the absolute URL of a question's media
    final class MediaUrls {

        /**
         * Single shared instance, also exposed through the interface constant mediaUrls.
         */
        public static final MediaUrls instance = new MediaUrls();

        public String buildMediaUrl(int qId) {
            // The question id is concatenated into the path, and the whole string is passed to
            // ApiClients.serverUrl, whose result is returned as is.
            return ApiClients.serverUrl("https://api.survey.example/api/v1/mobile/question/" + qId + "/media");
        }
    }

    /**
     * Interface fields are implicitly public static final, so every RateApi reference shares this
     * one helper.
     */
    MediaUrls mediaUrls = MediaUrls.instance;
}
