/*
 * Matches MaterialDialog's button callback type, so an instance is passed directly as a button
 * action; pressing the button finishes the activity given at construction.
 */
package app.permission

import android.app.Activity
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Dialog button of the permission-denied dialogs: closes the screen that needed the permission.
 * The callers' flag is not read here.
 */
class FinishActivityAction(private val activity: Activity, @Suppress("UNUSED_PARAMETER") flag: Boolean) :
    (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        activity.finish()
    }
}
