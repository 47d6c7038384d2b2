/*
 * Sends any Throwable passed to it to Timber as an error log.
 */
package app.rate.page

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        timber.log.Timber.e(throwable)
    }

}
