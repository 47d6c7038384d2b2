/*
 * Opens the app's private shared preferences (mode 0) and exposes the stored dynamic link id,
 * using -1 for none. The preferences field is shared with the repositories that store the email
 * and access token.
 */
package app.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class DynamicLinkPrefs {
    public DynamicLinkPrefs(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("OpiriaPrefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…(SHARED_PREFS_NAME, MODE)");
        this.preferences = sharedPreferences;
    }

    public final int getDynamicLinkId() {
        // Returns -1 when no id is stored, which is the value clearPreferences checks for.
        return this.preferences.getInt("dynamic_link_id", -1);
    }

    /**
     * Stores the dynamic link id; -1 removes the stored value.
     */
    public final void setDynamicLinkId(int linkId) {
        if (linkId == -1) {
            SharedPreferences.Editor editor = this.preferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.remove("dynamic_link_id");
            // commit writes synchronously, so the removal is persisted before the method returns.
            editor.commit();
            return;
        }
        SharedPreferences.Editor editor = this.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putInt("dynamic_link_id", linkId);
        editor.commit();
    }

    public SharedPreferences preferences;
}
