package app.permission

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.afollestad.materialdialogs.MaterialDialog

/*
 * The buttons of the "permission denied" dialog. The second constructor argument is passed by the
 * callers but read by neither action.
 */

/** Opens this app's page in the system settings, where the permission can be granted. */
class OpenAppSettingsAction(private val activity: Activity, private val flag: Boolean) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }
}

/** Closes the screen that needed the permission. */
class FinishActivityAction(private val activity: Activity, private val flag: Boolean) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) = activity.finish()
}
