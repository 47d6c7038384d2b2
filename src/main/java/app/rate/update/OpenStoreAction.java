/*
 * Runs when the update dialog's positive button is pressed: it builds a view intent for a store
 * details URI, starts it from the held activity, and returns Unit so it fits a Kotlin one-argument
 * function.
 */
package app.rate.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class OpenStoreAction extends Lambda<Object> implements Function1<Object, Object> {

    public final Activity activity;

    @Override
    public Object invoke(Object argument) {
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) argument;
        if (dialog == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;

        }
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.example.app"));
        // startActivity throws ActivityNotFoundException when nothing can handle the intent, so on
        // a device with no store app the press simply does nothing.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }


    public OpenStoreAction(Activity activity, VersionUpdateModel versionUpdateModel, VersionUpdateCallback callback) {
        super(1);

        this.activity = activity;
    }
}
