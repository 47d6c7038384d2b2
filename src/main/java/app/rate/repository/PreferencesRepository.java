/*
 * ApiClients reads getAccessToken on every request and sends it as a bearer token when it is not
 * empty.
 */
package app.rate.repository;

/**
 * The app's stored access token and preferences.
 */
public interface PreferencesRepository {
    void saveAccessToken(String accessToken);

    String getAccessToken();

    void clearPreferences();
}
