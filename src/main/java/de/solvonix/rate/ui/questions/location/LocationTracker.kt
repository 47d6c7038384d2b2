/*
 * Gets a current device location by asking each available provider, GPS and network, for a single
 * fix and keeping the best one. startLocationUpdates does nothing without location permission;
 * with it, it stores the callback, takes the last known fix as a baseline and requests the updates
 * on the main looper. It can also offer a dialog that opens the location settings.
 * onLocationChanged weighs each incoming fix against lastLocation, first by age and then by
 * accuracy and provider. Only accepted fixes replace lastLocation and are passed to the callback,
 * so one start can yield zero, one or two callbacks.
 */
package de.solvonix.rate.ui.questions.location

import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import app.permission.PermissionHelper
import com.afollestad.materialdialogs.MaterialDialog
import de.solvonix.rate.R

class LocationTracker(private val context: Context) : LocationListener {
    var locationManager: LocationManager? = null
    var lastLocation: Location? = null
    var listener: LocationCallback? = null

    fun startLocationUpdates(locationProviderListener: LocationCallback, showActivation: Boolean) {
        // The location calls below throw SecurityException without permission, so without it no
        // callback is stored and nothing is reported.
        if (PermissionHelper.hasLocationPermission(context)) {
            listener = locationProviderListener
            locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // The cached fix (GPS first, otherwise network) only becomes the baseline for
            // comparison and is not sent to the listener.
            lastLocation = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    ?: locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

            locationManager?.let {
                // requestSingleUpdate throws for a provider the device does not have, hence the
                // check; == true also treats a null list as absent.
                if (it.allProviders?.contains(LocationManager.GPS_PROVIDER) == true) {
                    // The main looper makes onLocationChanged run on the main thread.
                    it.requestSingleUpdate(LocationManager.GPS_PROVIDER, this, context.mainLooper)
                }
            }

            locationManager?.let {
                if (it.allProviders?.contains(LocationManager.NETWORK_PROVIDER) == true) {
                    it
                            .requestSingleUpdate(LocationManager.NETWORK_PROVIDER, this, context.mainLooper)
                }
            }

            // The hint appears only when both providers are disabled and there is no cached fix,
            // so no fix could arrive.
            if (showActivation && locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == false &&
                    locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == false &&
                    lastLocation == null) showActivationHintDialog(context)
        }
    }

    private fun showActivationHintDialog(context: Context) {
        MaterialDialog(context).show {
            title(R.string.questionnaire_location_dialog_title)

            message(R.string.questionnaire_location_dialog_message)

            negativeButton(R.string.questionnaire_location_dialog_negative_btn)
            positiveButton(R.string.questionnaire_location_dialog_positive_btn) {
                // The positive button opens the system location settings; the negative button only
                // closes the dialog.
                it.context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
    }

    override fun onLocationChanged(location: Location) {
        val useLocation = when {
            // Nothing to compare to
            lastLocation == null -> true

            else -> {
                // Check whether the new location fix is newer or older
                val timeDelta = location.time - lastLocation!!.time
                // With one minute the window is 60,000 ms: a fix 90 s newer has timeDelta 90,000,
                // so it is taken whatever its accuracy.
                val isSignificantlyNewer = timeDelta > ALLOWED_LOCATION_RECENCY_MINUTES * 60_000
                // A fix more than 60,000 ms older than the baseline is always rejected.
                val isSignificantlyOlder = timeDelta < -ALLOWED_LOCATION_RECENCY_MINUTES * 60_000
                val isNewer = timeDelta > 0
                if (isSignificantlyNewer) {
                    // If it's been more than a minute since the current location, use the new location
                    // because the user has likely moved
                    true
                } else if (isSignificantlyOlder) {
                    // If the new location is more than a minute older, it must be worse
                    false
                } else {
                    // Otherwise decide by accuracy and provider
                    val accuracyDelta = location.accuracy - lastLocation!!.accuracy
                    // Accuracy is a radius in metres, so a positive delta means the new fix is
                    // worse. With a baseline of 20 m and a newer fix of 250 m, the delta is 230,
                    // so it is rejected; with a newer 150 m fix (delta 130) it is accepted only
                    // from the same provider.
                    val isLessAccurate = accuracyDelta > 0
                    val isMoreAccurate = accuracyDelta < 0
                    val isSignificantlyLessAccurate = accuracyDelta > 200
                    val isFromSameProvider = location.provider == lastLocation!!.provider
                    isMoreAccurate || (isNewer && !isLessAccurate) ||
                            (isNewer && !isSignificantlyLessAccurate && isFromSameProvider)
                }
            }
        }
        if (useLocation) {
            // The baseline is updated before notifying, so a second fix from the other provider is
            // compared against this one.
            lastLocation = location
            listener?.onLocationFound(location)
        }
    }

    /**
     * Empty overrides satisfy the LocationListener interface; provider state changes are ignored.
     */
    override fun onProviderDisabled(provider: String?) {}
    override fun onProviderEnabled(provider: String?) {}
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    /**
     * Receives each accepted fix on the thread given to requestSingleUpdate.
     */
    interface LocationCallback {
        fun onLocationFound(location: Location)
    }

    companion object {
        // Within this time a new fix is judged by its accuracy rather than by its age
        private const val ALLOWED_LOCATION_RECENCY_MINUTES = 1
    }
}
