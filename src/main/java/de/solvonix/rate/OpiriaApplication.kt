package de.solvonix.rate

import android.app.Application
import timber.log.Timber

/**
 * The app: plants the log tree in debug builds and holds the update-check flags.
 */
class OpiriaApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        if (isDebug) {
            Timber.plant(Timber.DebugTree())
        }
    }

    companion object {
        /** A debug build: logs, and never offers an update. */
        @JvmStatic
        var isDebug = false

        /** The user skipped the offered update in this run. */
        @JvmStatic
        var updateSkipped = false
    }
}
