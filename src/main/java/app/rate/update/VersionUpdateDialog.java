/*
 * Shows the new-version dialog for an activity. The positive button is wired to OpenStoreAction,
 * and when the update is optional a negative button is wired to SkipUpdateAction. The model
 * decides whether the skip button exists, and the callback is passed through to the skip action.
 * The singleton INSTANCE holds no state, and showUpdateDialog is static.
 */
package app.rate.update;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function1;

import de.solvonix.rate.R;

public final class VersionUpdateDialog {

    public static final VersionUpdateDialog INSTANCE = new VersionUpdateDialog();

    public static void showUpdateDialog(VersionUpdateModel versionUpdateModel,
                                       Activity activity, VersionUpdateCallback callback) {
        if (versionUpdateModel == null) {
            Intrinsics.checkNotNullParameter(versionUpdateModel, "versionUpdateModel");
            throw null;
        }
        if (activity == null) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        }
        // A finishing or destroyed activity has no usable window for a dialog, so the call does
        // nothing in that case.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        MaterialDialog dialog = new MaterialDialog(activity);
        // The dialog is not cancelable, so back presses or outside taps can't dismiss it; a
        // required update therefore leaves only the store button.
        dialog.setCancelable(false);
        dialog.title(Integer.valueOf(R.string.error_new_version_available_title), null);
        dialog.message(Integer.valueOf(R.string.error_new_version_available_message), null, false, 1.0f);
        dialog.positiveButton(Integer.valueOf(R.string.error_new_version_available_positive_btn), null,
                (Function1) new OpenStoreAction(activity, versionUpdateModel, callback));
        // A mandatory update offers no way to skip it
        if (!versionUpdateModel.isUpdateRequired) {
            dialog.negativeButton(Integer.valueOf(R.string.error_new_version_available_negative_btn), null
                    , (Function1) new SkipUpdateAction(activity, versionUpdateModel, callback)
                    );
        }
        dialog.show();
    }
}
