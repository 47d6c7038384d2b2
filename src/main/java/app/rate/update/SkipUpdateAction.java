/*
 * Runs when the update dialog's negative button is pressed: it sets the application-wide
 * update-skipped flag and then, if a callback was given, tells that callback the update was
 * skipped.
 */
package app.rate.update;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import de.solvonix.rate.OpiriaApplication;

public final class SkipUpdateAction extends Lambda<Object> implements Function1<Object, Object> {

    public final VersionUpdateCallback callback;

    @Override
    public Object invoke(Object argument) {
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) argument;
        if (dialog == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;

        }
        // The flag is set before the callback runs, so any code reached from onUpdateSkipped
        // already sees the update as skipped.
        OpiriaApplication.Companion.setUpdateSkipped(true);
        VersionUpdateCallback currentCallback = callback;
        if (currentCallback != null) {
            currentCallback.onUpdateSkipped();
        }
        return Unit.INSTANCE;
    }


    public SkipUpdateAction(Activity activity, VersionUpdateModel versionUpdateModel, VersionUpdateCallback callback) {
        super(1);
        this.callback = callback;
    }
}
