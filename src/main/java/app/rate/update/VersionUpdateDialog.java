package app.rate.update;

import android.app.Activity;

import b0.r.c.i;

import de.solvonix.rate.R;

/**
 * Shows the new-version prompt with a store button and, unless the update is mandatory, a skip
 * button. It is not cancelable, so the user must pick one.
 */
public final class VersionUpdateDialog {

    public static final VersionUpdateDialog INSTANCE = new VersionUpdateDialog();

    public final void showUpdateDialog(VersionUpdateModel versionUpdateModel,
                                       Activity activity, VersionUpdateCallback callback) {
        if (versionUpdateModel == null) {
            i.a("versionUpdateModel");
            throw null;
        }
        if (activity == null) {
            i.a("activity");
            throw null;
        }
        // A dialog cannot be attached to an activity that is going away, so nothing is shown then.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        z.a.a.b dialog = new z.a.a.b(activity);
        dialog.setCancelable(false);
        z.a.a.b.a(dialog, Integer.valueOf(R.string.error_new_version_available_title), null, 2);
        z.a.a.b.a(dialog, Integer.valueOf(R.string.error_new_version_available_message), null, false, 0.0f, 14);
        z.a.a.b.b(dialog, Integer.valueOf(R.string.error_new_version_available_positive_btn), null,
                new OpenStoreAction(activity, versionUpdateModel, callback), 2);
        // A mandatory update offers no way to skip it
        if (!versionUpdateModel.isUpdateRequired) {
            z.a.a.b.a(dialog, Integer.valueOf(R.string.error_new_version_available_negative_btn), null
                    , new SkipUpdateAction(activity, versionUpdateModel, callback)
                    , 2);
        }
        dialog.show();
    }
}
