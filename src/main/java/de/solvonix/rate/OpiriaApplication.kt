/*
 * Application subclass whose onCreate sets up logging, Koin and WorkManager before any activity
 * runs. The companion's flags are static to the process and start as false on every launch.
 */
package de.solvonix.rate

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import app.di.KoinModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

/**
 * The app: starts Koin with the app's modules and WorkManager (no merged manifest initializer here),
 * plants the log tree in debug builds and holds the update-check flags.
 */
class OpiriaApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // isDebug is read only here, so setting it after onCreate plants no tree.
        if (isDebug) {
            Timber.plant(Timber.DebugTree())
        }
        // Koin starts with the application context, so definitions that need a Context can be
        // resolved from this point on.
        startKoin {
            androidContext(this@OpiriaApplication)
            modules(KoinModules.allModules)
        }
        // A second WorkManager.initialize in the same process throws IllegalStateException, so
        // this must stay the only call.
        WorkManager.initialize(this, Configuration.Builder().build())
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
