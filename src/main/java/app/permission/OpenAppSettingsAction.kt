/*
 * Used as a MaterialDialog button callback. invoke starts the system's application details screen
 * for a package URI built from this app's package name. The current activity is not finished, and
 * the dialog is not touched here.
 */
package app.permission

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Dialog button of the permission-denied dialogs: opens this app's system settings page, where a
 * denied permission can be granted. The callers' flag is not read here.
 */
class OpenAppSettingsAction(private val activity: Activity, @Suppress("UNUSED_PARAMETER") flag: Boolean) :
    (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
