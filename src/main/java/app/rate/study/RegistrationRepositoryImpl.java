/*
 * Coordinates a user's registration state across local user storage, shared preferences, app files
 * and notification updates. It saves the email and access token, clears everything when LoginFlow
 * sees a different stored user, and stores a newly registered user. The flow and task classes in
 * this package read its fields through the static accessors and compose these Completables.
 * Several methods cast the injected interfaces to concrete implementations, so any other
 * implementation fails with ClassCastException when the work runs.
 */
package app.rate.study;

import android.content.SharedPreferences;

import app.data.remote.SurveyRepository;
import app.local.repository.LocalUserRepo;
import app.local.repository.UserRepositoryImpl;
import app.rate.repository.AppDataRepository;
import app.rate.repository.NotificationRepository;
import app.rate.repository.PreferencesRepository;
import app.rate.repository.RegistrationRepository;
import app.network.ApiClients;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import de.solvonix.rate.data.model.Sex;
import de.solvonix.rate.data.model.User;
import de.solvonix.rate.data.network.model.LoginToken;
import de.solvonix.rate.domain.model.SexType;
import de.solvonix.rate.domain.model.UserData;

import io.reactivex.Completable;

import java.util.concurrent.Callable;

/**
 * Repository to manage the registration process.
 */
public final class RegistrationRepositoryImpl implements RegistrationRepository {
    /**
     * Static entry point used by LoginFlow. It only forwards to saveLoginToken, so the returned
     * Completable writes nothing until subscribed.
     */
    public static final Completable loginWithToken(RegistrationRepositoryImpl repository, String email, LoginToken loginToken) {
        Completable completable = repository.saveLoginToken(email, loginToken);
        return completable;
    }

    /**
     * Arguments are checked in declaration order, and the first null one throws. Fields are
     * assigned only after every check passes.
     */
    public RegistrationRepositoryImpl(LocalUserRepo registrationLocalRepo, SurveyRepository registrationRemoteRepo, PreferencesRepository preferencesRepository, AppDataRepository appDataRepository, NotificationRepository notificationRepository) {
        if (registrationLocalRepo == null) {
            Intrinsics.checkNotNullParameter(registrationLocalRepo, "registrationLocalRepo");
            throw null;
        } else if (registrationRemoteRepo == null) {
            Intrinsics.checkNotNullParameter(registrationRemoteRepo, "registrationRemoteRepo");
            throw null;
        } else if (preferencesRepository == null) {
            Intrinsics.checkNotNullParameter(preferencesRepository, "preferencesRepository");
            throw null;
        } else if (appDataRepository == null) {
            Intrinsics.checkNotNullParameter(appDataRepository, "appDataRepository");
            throw null;
        } else if (notificationRepository == null) {
            Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
            throw null;
        } else {
            this.localRepo = registrationLocalRepo;
            this.remoteRepo = registrationRemoteRepo;
            this.preferencesRepo = preferencesRepository;
            this.appDataRepo = appDataRepository;
            this.notificationRepo = notificationRepository;
        }
    }

    /**
     * Stores the user's email and the access token of the login token.
     */
    public final Completable saveLoginToken(final String email, final LoginToken loginToken) {

        // fromCallable defers the writes to subscription time and repeats them on each
        // subscription. An exception thrown inside, such as for a null email, reaches subscribers
        // as an error instead of being thrown from this method.
        final Completable completable = Completable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() {
                PreferencesRepository prefs = preferencesRepo;
                String emailValue = email;
                PreferencesRepositoryImpl prefsImpl = (PreferencesRepositoryImpl) prefs;
                if (emailValue == null) {
                    Intrinsics.checkNotNullParameter(null, "email");
                    throw null;
                } else {
                    SharedPreferences.Editor editor;
                    editor = prefsImpl.appPreferences.preferences.edit();
                    Intrinsics.checkNotNullExpressionValue(editor, "editor");
                    editor.putString("user_email", emailValue);
                    // The email is committed before the token, so if saving the token fails, the
                    // email stays written.
                    editor.commit();
                    PreferencesRepository tokenPrefs = preferencesRepo;
                    // A null loginToken fails here with a NullPointerException, which is delivered
                    // as the Completable's error.
                    String accessToken = loginToken.getAccessToken();
                    ((PreferencesRepositoryImpl) tokenPrefs).saveAccessToken(accessToken);
                    return Unit.INSTANCE;
                }
            }
        });

        Intrinsics.checkNotNullExpressionValue(completable, "Completable.fromCallable\u2026en.accessToken)\n        }");
        return completable;
    }

    public final Completable clearRegistration() {
        // Local user data is deleted first. andThen starts clearing preferences and files only
        // after that deletion completes, and skips the clearing if the deletion fails.
        Completable completable =
                ((UserRepositoryImpl) this.localRepo).deleteUserData().andThen(Completable.fromCallable(new Callable<Object>() {
                    @Override
                    public Object call() {
                        ((PreferencesRepositoryImpl) RegistrationRepositoryImpl.this.preferencesRepo).clearPreferences();
                        ((AppDataRepositoryImpl) RegistrationRepositoryImpl.getAppDataRepo(RegistrationRepositoryImpl.this)).clearAppData();
                        return Unit.INSTANCE;
                    }

                }));
        Intrinsics.checkNotNullExpressionValue(completable, "registrationLocalRepo.cl\u2026tionData()\n            })");
        completable = ApiClients.withAppErrors(completable);
        return completable;
    }

    public Completable registerUser(UserData userData) {
        if (userData == null) {
            Intrinsics.checkNotNullParameter(userData, "userData");
            throw null;
        } else {
            SexType sexType = userData.getSexType();
            // MALE maps to the MAN value and FEMALE to WOMAN. Any other SexType, including null,
            // falls back to MAN.
            String sex = Intrinsics.areEqual(sexType, SexType.MALE.INSTANCE) ? Sex.MAN.getSexType() : (Intrinsics.areEqual(sexType, SexType.FEMALE.INSTANCE) ? Sex.WOMAN.getSexType() : Sex.MAN.getSexType());
            LocalUserRepo repo = this.localRepo;
            User user =
                    new User(userData.getEmail(), sex, userData.getBirthday(), userData.getZipCode(), userData.getCountry());
            // Only the local user record is written here; no preferences or remote calls are
            // involved.
            return ((UserRepositoryImpl) repo).userDao.saveUser(user);
        }
    }

    /**
     * These static accessors give the flow and task classes access to the repositories and add no
     * checks.
     */
    public static final AppDataRepository getAppDataRepo(RegistrationRepositoryImpl repository) {
        return repository.appDataRepo;
    }

    public static final LocalUserRepo getLocalRepo(RegistrationRepositoryImpl repository) {
        return repository.localRepo;
    }

    public final SurveyRepository remoteRepo;
    public final NotificationRepository notificationRepo;
    public final PreferencesRepository preferencesRepo;
    public final AppDataRepository appDataRepo;
    public final LocalUserRepo localRepo;
}
