/*
 * Exposes the signed-in user's stored data and sign-in e-mail by reaching through a
 * RegistrationRepository into its concrete local user store and preferences. Both methods rely on
 * that repository being a RegistrationRepositoryImpl.
 */
package app.domain.repository;

import android.content.SharedPreferences;

import app.local.repository.UserRepositoryImpl;
import app.rate.repository.RegistrationRepository;
import app.rate.study.PreferencesRepositoryImpl;
import app.rate.study.RegistrationRepositoryImpl;
import app.rate.study.UserMapper;

import de.solvonix.rate.domain.model.UserData;

import io.reactivex.Maybe;

/**
 * The registration use case: the signed-in user as the screens need it.
 */
public final class ExportRepository {
    public final RegistrationRepository repository;

    public ExportRepository(RegistrationRepository repository) {
        this.repository = repository;
    }

    /** The stored user; empty when none is stored. */
    public Maybe<UserData> getUserData() {
        // Any other RegistrationRepository implementation throws ClassCastException here, and
        // localRepo must likewise be a UserRepositoryImpl.
        RegistrationRepositoryImpl registration = (RegistrationRepositoryImpl) repository;
        return ((UserRepositoryImpl) registration.localRepo).getUsers().map(UserMapper.INSTANCE);
    }

    /** The e-mail the user signed in with ("" before any login). */
    public String getRegistrationId() {
        SharedPreferences preferences =
                ((PreferencesRepositoryImpl) ((RegistrationRepositoryImpl) repository).preferencesRepo).appPreferences.preferences;
        // Stored values live under "user_email", so renaming this key hides e-mails saved earlier.
        return preferences.getString("user_email", "");
    }
}
