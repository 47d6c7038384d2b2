/*
 * Turns any error from a worker's Single into a logged Result.retry, so WorkManager reschedules
 * the work instead of failing it.
 */
package de.solvonix.rate.ui.upload

import androidx.work.ListenableWorker.Result
import io.reactivex.Single
import io.reactivex.functions.Function
import timber.log.Timber

object RetryOnErrorHandler : Function<Throwable, Single<Result>> {
    override fun apply(t: Throwable): Single<Result> {
        Timber.e(t)
        return Single.just(Result.retry())
    }
}
