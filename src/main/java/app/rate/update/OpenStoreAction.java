package app.rate.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import b0.l;
import b0.r.c.i;
import b0.r.c.j;

public final class OpenStoreAction extends j implements b0.r.b.b {

    public final Activity activity;

    /**
     * Opens the store listing, but only if some app can handle the market URI. Otherwise the click
     * does nothing, which avoids ActivityNotFoundException.
     */
    @Override
    public Object a(Object argument) {
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) argument;
        if (dialog == null) {
            i.a("it");
            throw null;

        }
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.example.app"));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
        return l.a;
    }


    public OpenStoreAction(Activity activity, VersionUpdateModel versionUpdateModel, VersionUpdateCallback callback) {
        super(1);

        this.activity = activity;
    }
}
