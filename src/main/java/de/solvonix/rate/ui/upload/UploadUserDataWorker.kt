/*
 * Uploads the locally stored user to the remote survey API and saves the server's reply back into
 * the local store. createWork chains the steps into one Single: read the user, show the upload
 * notification on subscribe, send the user with UserNetworkUploader, save with UserDatabaseWriter,
 * then report success. Any error along the chain becomes Result.retry through RetryOnErrorHandler.
 */
package de.solvonix.rate.ui.upload

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.work.ListenableWorker.Result
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.local.repository.LocalUserRepo
import de.solvonix.rate.data.model.User
import app.data.remote.SurveyRepository
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber
import app.data.remote.SurveyRepositoryImpl
import app.local.repository.UserRepositoryImpl
import app.upload.UploadNotifier

class UploadUserDataWorker(private val appContext: Context, workerParams: WorkerParameters) :
    RxWorker(appContext, workerParams), KoinComponent {

    override fun createWork(): Single<Result> {

        // Both dependencies are lazy, so Koin resolves them only when the chain first reads
        // .value.
        val databaseRepo = inject<LocalUserRepo>()
        val networkApi = inject<SurveyRepository>()

        // singleOrError turns an empty read, or one with more than one user, into an error, which
        // ends as Result.retry.
        return (databaseRepo.value as UserRepositoryImpl).getUsers().toFlowable()
            .doOnSubscribe {
                UploadNotifier.showUploadNotification(appContext)
            }
            .singleOrError()
            .flatMap(UserNetworkUploader(networkApi))
            .flatMapCompletable(UserDatabaseWriter(databaseRepo))
            .andThen(Single.just(Result.success()))
            .doFinally {
                // doFinally runs on success, error and disposal, so the upload notification is
                // removed on every path, once the upload and the save have ended.
                val manager =
                    appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.cancel(1)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    manager.deleteNotificationChannel("UploadNotification")
                }
            }
            .onErrorResumeNext(RetryOnErrorHandler.instance)

    }

    /**
     * Maps the stored user to the server's updateUser call, whose emitted user flows on to the
     * save step.
     */
    private class UserNetworkUploader(private val networkApi: Lazy<SurveyRepository>) : Function<User, SingleSource<User>> {
        override fun apply(user: User): SingleSource<User> {
            return (networkApi.value as SurveyRepositoryImpl).authApi.updateUser(user)
        }
    }

    /**
     * Persists a reduced User that carries only email, sex, birthDate, zipCode and country from
     * the server reply.
     */
    internal class UserDatabaseWriter(private val databaseRepo: Lazy<LocalUserRepo>) : Function<User, CompletableSource> {
        override fun apply(user: User): CompletableSource {

            // store a copy that keeps only these fields
            val copyOfUser = User(
                email = user.email,
                sex = user.sex,
                birthDate = user.birthDate,
                zipCode = user.zipCode,
                country = user.country
            )

            return databaseRepo.value.saveUser(copyOfUser)
        }
    }

    /**
     * Stateless, so one shared instance serves every run; it logs the error and asks WorkManager
     * to retry.
     */
    internal class RetryOnErrorHandler : Function<Throwable, SingleSource<Result>> {

        companion object {
            val instance = RetryOnErrorHandler()
        }

        override fun apply(throwable: Throwable): SingleSource<Result> {
            Timber.d(throwable)
            return Single.just(Result.retry())
        }
    }
}
