/*
 * Receives a login token, reads the stored user from the local repository, and hands that user
 * with the token to LoginFlow, which decides whether old registration data is cleared before
 * saving.
 */
package app.rate.study;

import kotlin.jvm.internal.Intrinsics;

import de.solvonix.rate.data.model.User;
import de.solvonix.rate.data.network.model.LoginToken;

import app.local.repository.UserRepositoryImpl;
import io.reactivex.functions.Function;

/**
 * Loads the stored user and continues with the login token for the given email.
 */
public final class UserRegistrationFlow<T, R> implements Function {
    @Override
    public Object apply(Object loginToken) {
        if (loginToken == null) {
            Intrinsics.checkNotNullParameter(loginToken, "loginToken");
            throw null;
        } else {
            // When no user is stored, defaultIfEmpty supplies a placeholder User with this flow's
            // email, empty strings and birthday 0. LoginFlow therefore sees matching emails and
            // only saves the token.
            return ((UserRepositoryImpl) RegistrationRepositoryImpl.getLocalRepo(this.repository)).getUsers().defaultIfEmpty(new User(this.email, "", 0L, "", "")).flatMapCompletable(new LoginFlow(this, (LoginToken) loginToken));
        }
    }

    public UserRegistrationFlow(RegistrationRepositoryImpl repository, String email) {
        super();
        this.repository = repository;
        this.email = email;
    }

    public final RegistrationRepositoryImpl repository;
    public final String email;
}
