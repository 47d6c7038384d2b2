package app.rate.update;

import android.app.Activity;

import b0.l;
import b0.r.c.i;
import b0.r.c.j;

import de.solvonix.rate.OpiriaApplication;

public final class SkipUpdateAction extends j implements b0.r.b.b {

    public final VersionUpdateCallback callback;

    @Override
    public Object a(Object argument) {
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) argument;
        if (dialog == null) {
            i.a("it");
            throw null;

        }
        // The skipped flag is set even when no callback is given. Only the navigation depends on
        // the callback.
        OpiriaApplication.Companion.setUpdateSkipped(true);
        VersionUpdateCallback currentCallback = callback;
        if (currentCallback != null) {
            currentCallback.onUpdateSkipped();
        }
        return l.a;
    }


    public SkipUpdateAction(Activity activity, VersionUpdateModel versionUpdateModel, VersionUpdateCallback callback) {
        super(1);
        this.callback = callback;
    }
}
