/*
 * Compresses the video comments of one stored questionnaire answer before upload. createWork reads
 * the answer ID from the input data, loads the answer, shows an indeterminate low-priority
 * notification while working, and hands the answer to compressAnswers. Each qualifying video is
 * first converted at 848x480, then with zeroed size and bitrate; on success the comment points at
 * the new file and the source is deleted. The changed answer is written back, and the result is
 * retry if any video failed both tries. The notification and its channel are removed at the end,
 * and errors map to retry.
 */
package de.solvonix.rate.ui.videoCompression

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.ListenableWorker.Result
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.iceteck.silicompressorr.videocompression.MediaController
import de.solvonix.rate.R
import de.solvonix.rate.data.db.model.AnswersToUpload
import de.solvonix.rate.data.db.model.Comment
import app.local.repository.QuestionnaireRepository
import app.local.repository.QuestionnaireRepositoryImpl
import de.solvonix.rate.data.model.CommentType
import app.rate.repository.AppDataRepository
import app.rate.study.AppDataRepositoryImpl
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber
import java.io.File

/**
 * Compresses the not yet uploaded video comments of a stored questionnaire answer.
 */
class VideoCompressionWorker(private val appContext: Context, workerParams: WorkerParameters) :
    RxWorker(appContext, workerParams), KoinComponent {

    override fun createWork(): Single<Result> {

        val questionnaireID = inputData.getString("questionnaireAnswerID")
        // A missing or empty ID cannot be fixed by retrying, so the work fails at once.
        if (questionnaireID.isNullOrEmpty()) return Single.just(Result.failure())
        // runAttemptCount starts at 0, so runs 0 to 3 try to compress and run 4 onward reports
        // success without work, leaving any still-failing videos uncompressed.
        if (runAttemptCount > 3) return Single.just(Result.success())

        return (databaseRepo as QuestionnaireRepositoryImpl).answersDao.getAnswersForUpload(questionnaireID)
            .doOnSubscribe {

                // Channels exist only from API 26; on older versions the channel ID given to the
                // builder has no effect.
                val notificationChannel: NotificationChannel?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationChannel = NotificationChannel(
                        "CompressionNotification",
                        appContext.getString(R.string.compression_notification_channel_name),
                        NotificationManager.IMPORTANCE_LOW
                    )
                    notificationChannel.description = appContext.getString(R.string.compression_notification_channel_description)
                    notificationChannel.enableVibration(false)
                    notificationChannel.enableLights(false)
                    val notificationManager = appContext.getSystemService(NotificationManager::class.java)
                    notificationManager.createNotificationChannel(notificationChannel)
                }
                val notificationBuilder = NotificationCompat.Builder(
                    appContext,
                    "CompressionNotification"
                )
                notificationBuilder.setOngoing(false)
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_LOW)
                notificationBuilder.setChannelId("CompressionNotification")
                notificationBuilder.setContentTitle(appContext.getString(R.string.compression_notification_content_title))
                // Must match the ID cancelled in doFinally, or the notification would stay after
                // the work ends.
                val id = 2

                // progress bar special properties
                notificationBuilder.setProgress(100, 0, true)
                notificationBuilder.setSmallIcon(R.drawable.ic_notification_logo)
                notificationBuilder.setTicker(appContext.getString(R.string.compression_notification_ticker))

                notificationBuilder.setShowWhen(true)
                notificationBuilder.setLocalOnly(true)

                NotificationManagerCompat.from(appContext).notify(id, notificationBuilder.build())

            }
            .flatMap( compressAnswers() )
            .doFinally {
                val manager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // doFinally runs on success, error and disposal, so the notification and channel
                // are removed on every path.
                manager.cancel(2)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    manager.deleteNotificationChannel("CompressionNotification")
                }
            }
            .onErrorResumeNext(QuestionRetryHandler.instance)
    }

    /**
     * Mutates the comments of the loaded answer in place and compresses synchronously on the
     * subscribing thread, then persists the whole answer and decides the result.
     */
    private fun compressAnswers() = { answerToUpload: AnswersToUpload ->

        var errors = 0

        answerToUpload.answers
            .forEach {
                it.comments?.forEach { comment ->
                    if (comment.hasMedia && !comment.mediaUploaded && comment.type == CommentType.VIDEO.INSTANCE.typeServerField && !comment.wasCompressed) {
                        val videoPath = comment.data
                        val cachePath = (appDataRepo as AppDataRepositoryImpl).fileStore.appFilesDirPath

                        // try 480p compression
                        if (MediaController.getInstance().convertVideo(videoPath, File(cachePath), 848, 480, 921_600)){
                            replaceCommentMedia(comment, MediaController.cachedFile.path, videoPath)
                            // Returns from the inner lambda only, so processing continues with the
                            // next comment and errors is not counted.
                            return@forEach
                        }

                        // try original resolution compression
                        if (MediaController.getInstance().convertVideo(videoPath, File(cachePath), 0, 0, 0)){
                            replaceCommentMedia(comment, MediaController.cachedFile.path, videoPath)
                            return@forEach
                        }

                        // Counted only when both conversions fail; the comment is left unchanged
                        // for a later run.
                        errors++
                    }
                }
            }

        (databaseRepo as QuestionnaireRepositoryImpl).answersDao.updateAnswer(answerToUpload)
            .andThen(
                if (errors > 0) {
                    Timber.d("CompressionErrors%s ", errors)
                    // For example, three videos with one failing both tries give errors = 1 and a
                    // retry, and on the next run only that one video qualifies.
                    Single.just(Result.retry())
                } else Single.just(Result.success())
            )

    }

    /**
     * The comment is repointed before the source is deleted, so the stored answer never refers
     * only to the removed file.
     */
    private fun replaceCommentMedia(comment: Comment, videoPath: String, sourcePath: String?) {
        comment.data = videoPath
        comment.wasCompressed = true

        // clean up of input file
        appDataRepo.deleteFile(sourcePath)
    }

    /**
     * Resolved lazily by Koin on first access inside createWork.
     */
    private val databaseRepo: QuestionnaireRepository by inject()
    private val appDataRepo: AppDataRepository by inject()

    /**
     * Turns any error, from loading, notification setup or saving, into a retry; the
     * runAttemptCount check in createWork bounds how often this repeats.
     */
    private class QuestionRetryHandler : Function<Throwable, SingleSource<Result>> {

        companion object {
            val instance = QuestionRetryHandler()
        }

        override fun apply(throwable: Throwable): SingleSource<Result> {
            Timber.d(throwable)
            return Single.just(Result.retry())
        }
    }
}
