package a.a.a.a.location;

import android.content.Intent;

import b0.l;
import b0.r.c.i;
import b0.r.c.j;

public final class OpenLocationSettingsAction extends j implements b0.r.b.b {
    public final z.a.a.b $dialog;

    @Override
    public Object a(Object obj) {
        z.a.a.b clicked = (z.a.a.b) obj;
        // A null argument never returns normally. Otherwise the dialog is closed first, then its
        // context opens the system location settings.
        if (clicked != null) {
            this.$dialog.dismiss();
            this.$dialog.getContext().startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
            return l.a;
        }
        i.a("it");
        throw null;
    }

    public OpenLocationSettingsAction(z.a.a.b dialog) {
        super(1);
        this.$dialog = dialog;
    }
}
