/*
 * Checks and requests runtime permissions for fine location, and for camera together with storage,
 * taking a Fragment or an Activity as an untyped argument. Each request method resolves a Context
 * through getContext and checks the current grant state. It then either returns true at once or
 * starts a system permission request and returns false, so a grant made in the system dialog
 * reaches the caller only in its permission-result callback for the same requestCode.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionHelper {

    /**
     * Returns true only when fine location is already granted. Otherwise it starts a request and
     * returns false, even if the user later accepts. If getContext gives null, as for a fragment
     * with no context, nothing is requested and false is returned.
     */
    fun requestLocationPermission(anyContext: Any, requestCode: Int): Boolean {
        var granted = false
        getContext(anyContext)?.apply {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
            ) {
                val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                // A Fragment request delivers its result to that fragment, an Activity request to
                // the activity, so the caller handles requestCode in its own callback.
                if (anyContext is Fragment) anyContext.requestPermissions(permissions, requestCode)
                else if (anyContext is Activity) ActivityCompat.requestPermissions(
                    anyContext,
                    permissions,
                    requestCode
                )
            } else {
                granted = true
            }
        }
        return granted
    }

    /**
     * Both permissions are requested together when either is missing, so a caller that already
     * holds camera but lacks storage still gets false.
     */
    fun requestCameraAndStorage(anyContext: Any, requestCode: Int): Boolean {
        var granted = false
        getContext(anyContext)?.apply {
            val hasCameraPermission =
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            val hasStoragePermission =
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED
                || hasStoragePermission != PackageManager.PERMISSION_GRANTED
            ) {
                val permissions = arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                if (anyContext is Fragment) {
                    anyContext.requestPermissions(
                        permissions,
                        requestCode
                    )
                } else if (anyContext is Activity) {
                    ActivityCompat.requestPermissions(
                        anyContext,
                        permissions,
                        requestCode
                    )
                }
            } else {
                granted = true
            }
        }
        return granted
    }

    fun hasLocationPermission(anyContext: Any): Boolean {
        getContext(anyContext)?.let {
            return ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }
        return false
    }

    /**
     * A Fragment gives its context, which is null while it is not attached; any other argument is
     * cast to Activity, so callers must pass one of these two types.
     */
    fun getContext(anyContext: Any?): Context? = when (anyContext) {
        is Fragment -> anyContext.context
        else -> anyContext as Activity
    }
}
