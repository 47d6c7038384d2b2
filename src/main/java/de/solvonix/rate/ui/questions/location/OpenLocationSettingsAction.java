/*
 * Callback that, given a clicked dialog, dismisses the dialog it was built with and opens the
 * system location settings screen from that dialog's context.
 */
package de.solvonix.rate.ui.questions.location;

import android.content.Intent;
import android.provider.Settings;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class OpenLocationSettingsAction extends Lambda<Object> implements Function1<Object, Object> {
    public final MaterialDialog dialog;

    @Override
    public Object invoke(Object obj) {
        // A non-null argument that isn't a MaterialDialog fails here with ClassCastException;
        // beyond the null check, the argument itself is never used.
        MaterialDialog clicked = (MaterialDialog) obj;
        // A null argument never returns normally. Otherwise the dialog is closed first, then its
        // context opens the system location settings.
        if (clicked != null) {
            this.dialog.dismiss();
            this.dialog.getContext().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public OpenLocationSettingsAction(MaterialDialog dialog) {
        // The arity passed here is one, matching the single parameter of Function1.
        super(1);
        this.dialog = dialog;
    }
}
