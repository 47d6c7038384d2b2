/*
 * Stores the access token in the SharedPreferences held by DynamicLinkPrefs and clears those
 * preferences. RegistrationRepositoryImpl writes the user email directly into the same
 * SharedPreferences object.
 */
package app.rate.study;

import android.content.SharedPreferences;

import app.rate.repository.PreferencesRepository;
import app.storage.prefs.DynamicLinkPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesRepositoryImpl implements PreferencesRepository {
    public PreferencesRepositoryImpl(DynamicLinkPrefs appPreferences) {
        if (appPreferences != null) {
            this.appPreferences = appPreferences;
        } else {
            Intrinsics.checkNotNullParameter(null, "appSharedPreference");
            throw null;
        }
    }

    public void saveAccessToken(String accessToken) {
        if (accessToken != null) {
            SharedPreferences.Editor editor = appPreferences.preferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putString("access_token", accessToken);
            // commit writes synchronously, and its boolean result is ignored.
            editor.commit();
        } else {
            Intrinsics.checkNotNullParameter(accessToken, "accessToken");
            throw null;
        }
    }

    public String getAccessToken() {
        // Returns an empty string when no token is stored, which is the same value
        // ResetAccessTokenTask writes, so a reset token and a missing one look alike.
        return this.appPreferences.preferences.getString("access_token", "");
    }

    /**
     * Clears all preferences but keeps a stored dynamic link id.
     */
    @Override
    public void clearPreferences() {
        DynamicLinkPrefs prefs = appPreferences;
        // The id is read before clearing because editor.clear() also removes it. A value of -1
        // means none was stored.
        int dynamicLinkId = prefs.getDynamicLinkId();
        SharedPreferences.Editor editor = prefs.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.clear();
        editor.commit();
        // Restoring is skipped for -1 because setDynamicLinkId(-1) would only remove the key. For
        // example, a stored id of 7 is cleared and then written back as 7.
        if (dynamicLinkId != -1) {
            prefs.setDynamicLinkId(dynamicLinkId);
        }
    }

    public final DynamicLinkPrefs appPreferences;
}
