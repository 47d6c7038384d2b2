package de.solvonix.rate.ui.questions.location;

import android.content.Intent;
import android.provider.Settings;

import com.afollestad.materialdialogs.MaterialDialog;

import b0.l;
import b0.r.c.i;
import b0.r.c.j;

public final class OpenLocationSettingsAction extends j implements b0.r.b.b {
    public final MaterialDialog dialog;

    @Override
    public Object a(Object obj) {
        MaterialDialog clicked = (MaterialDialog) obj;
        // A null argument never returns normally. Otherwise the dialog is closed first, then its
        // context opens the system location settings.
        if (clicked != null) {
            this.dialog.dismiss();
            this.dialog.getContext().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            return l.a;
        }
        i.a("it");
        throw null;
    }

    public OpenLocationSettingsAction(MaterialDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
}
