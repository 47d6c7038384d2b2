/*
 * WorkManager job that uploads one stored answer set, chosen by the "questionnaireAnswerID" input,
 * and then its comments. The chain loads the record, posts it, merges the server's batch id and
 * per-comment mediaUploaded flags into the local copy and saves it. It then either uploads the
 * comments using that batch id or deletes the stored upload. On success it broadcasts
 * "refreshStudyList". On every outcome it clears the upload notification, and any error becomes
 * Result.retry through RetryOnErrorHandler.
 */
package de.solvonix.rate.ui.upload

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.local.repository.QuestionnaireRepository
import app.local.repository.QuestionnaireRepositoryImpl
import app.data.remote.AttachmentUploader
import app.data.remote.AttachmentUploaderImpl
import app.rate.repository.AppDataRepository
import app.upload.AnswerCommentsMapper
import app.upload.CommentUploadMapper
import app.upload.UploadNotifier
import de.solvonix.rate.data.db.model.AnswersToUpload
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.koin.core.KoinComponent
import org.koin.core.inject

class UploadAnswerWorker(private val appContext: Context, workerParams: WorkerParameters) : RxWorker(appContext, workerParams), KoinComponent {

    private val databaseRepo: QuestionnaireRepository by inject()
    private val remoteRepo: AttachmentUploader by inject()
    private val appDataRepo: AppDataRepository by inject()

    override fun createWork(): Single<Result> {

        val answerID = inputData.getString("questionnaireAnswerID")

        // runAttemptCount starts at 0, so the work runs at most 11 times, for counts 0 to 10,
        // before ending as failure with no further retries.
        if (answerID.isNullOrEmpty() || runAttemptCount > 10) {
            return Single.just(Result.failure())
        }

        return (databaseRepo as QuestionnaireRepositoryImpl).answersDao
                .getAnswersForUpload(answerID)
                .doOnSubscribe {
                    //show a upload notification
                    UploadNotifier.showUploadNotification(appContext)
                }
                .flatMap { answerToUpload ->
                    // upload answer to the server
                    (remoteRepo as AttachmentUploaderImpl).authApi.uploadAnswers(answerToUpload)
                            //merge the upload state of the response and save it to database
                            .flatMap { uploadedAnswer -> mergeUploadState(answerToUpload, uploadedAnswer) }
                }
                .flatMapCompletable { uploadAnswerToSave ->
                    //upload comments if a batchID is available, else remove the upload
                    if (uploadAnswerToSave.batchID != null) {
                        // The server returned a batch id, so the comments are uploaded against it.
                        // Without one, the stored upload is simply removed.
                        uploadComments(uploadAnswerToSave, uploadAnswerToSave.batchID!!)
                    } else {
                        (databaseRepo as QuestionnaireRepositoryImpl).deleteUpload(answerID)
                    }
                }
                .andThen(Single.just(Result.success()))
                //upload completed
                .doOnSuccess {
                    //non-notification related broadcast
                    appContext.sendBroadcast(Intent("refreshStudyList"))
                }
                .doFinally {
                    //clear the upload notification
                    (appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).apply {
                        // Cancel a notification
                        cancel(1)
                        // Notification channels exist only from Android O onward, so the channel
                        // is deleted only there. The notification with id 1 is cancelled on every
                        // version.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            deleteNotificationChannel("UploadNotification")
                        }
                    }
                }
                .onErrorResumeNext(RetryOnErrorHandler)
    }

    /**
     * Copies the server's view onto the local record. For example, if local answer 5 has comments
     * 7 and 8 and the server's answer 5 lists comment 7 with mediaUploaded true, comment 7 becomes
     * true and comment 8 becomes false. A missing answer or comment always yields false.
     */
    private fun mergeUploadState(answersToUpload: AnswersToUpload,
                                 uploadedAnswers: AnswersToUpload): Single<AnswersToUpload> {
        // The batch id is overwritten even when the server sends none, and a null value later
        // routes to deleting the upload.
        answersToUpload.batchID = uploadedAnswers.batchID
        for (a in answersToUpload.answers) {
            // An answer whose comments are null is treated as having none.
            for (cs in a.comments ?: mutableListOf()) {
                val answer = uploadedAnswers.answers.firstOrNull { it.id == a.id }
                val comment = answer?.comments?.firstOrNull { it.id == cs.id }
                cs.mediaUploaded = comment?.mediaUploaded ?: false
            }
        }

        // The merged record is saved before the chain continues, so the stored copy matches what
        // the server reported.
        return (databaseRepo as QuestionnaireRepositoryImpl).answersDao.insertAnswerForUpload(answersToUpload)
                .andThen(Single.just(answersToUpload))
    }

    /**
     * First every comment of every answer goes through AnswerCommentsMapper with the batch id.
     * flatMapCompletable starts these without waiting for each one to finish. Only after all
     * complete does each answer go through CommentUploadMapper, and then the stored upload is
     * deleted by its id. Any failure skips the deletion and reaches the retry handler.
     */
    private fun uploadComments(answersToUpload: AnswersToUpload, batchID: String): Completable {
        //upload comments
        return Observable.fromIterable(answersToUpload.answers)
                .flatMapCompletable { answer ->
                    Observable.fromIterable(answer.comments ?: emptyList())
                            .flatMapCompletable(AnswerCommentsMapper(remoteRepo, batchID))
                }
                .andThen(
                        Observable.fromIterable(answersToUpload.answers)
                                .flatMapCompletable(CommentUploadMapper(appDataRepo))
                                .andThen((databaseRepo as QuestionnaireRepositoryImpl).deleteUpload(answersToUpload.id))
                )
    }
}
