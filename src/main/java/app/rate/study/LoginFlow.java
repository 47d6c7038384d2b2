/*
 * Receives the locally stored user and builds the login Completable. If that user's email differs
 * from the email of the enclosing UserRegistrationFlow, registration data is cleared first and the
 * token is saved afterwards; otherwise the token is saved directly. Nothing is written until the
 * returned Completable is subscribed.
 */
package app.rate.study;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import de.solvonix.rate.data.model.User;
import de.solvonix.rate.data.network.model.LoginToken;

/**
 * Clears the previous registration when the stored user has another email, then saves the login token.
 */
public final class LoginFlow<T, R> implements Function {
    @Override
    public Object apply(Object o) {
        User databaseUser = (User) o;
        if (databaseUser == null) {
            Intrinsics.checkNotNullParameter(databaseUser, "databaseUser");
            throw null;
        } else {
            Completable result;
            // areEqual tolerates null, so a stored user without an email counts as different. For
            // example, stored email "a" and flow email "b" lead to clearing and then saving.
            if (!Intrinsics.areEqual((Object) databaseUser.getEmail(), (Object) this.registrationFlow.email)) {
                Completable deleteCompletable = this.registrationFlow.repository.clearRegistration();
                UserRegistrationFlow flow = this.registrationFlow;
                RegistrationRepositoryImpl repository = flow.repository;
                String email = flow.email;

                LoginToken token = this.loginToken;
                Intrinsics.checkNotNullExpressionValue(token, "loginToken");
                // andThen subscribes the save only after clearing completes. This order matters
                // because clearing wipes preferences and would otherwise erase the freshly written
                // email and token. If clearing fails, the token is not saved.
                result = deleteCompletable.andThen(RegistrationRepositoryImpl.loginWithToken(repository, email, token));
            } else {
                UserRegistrationFlow flow = this.registrationFlow;
                RegistrationRepositoryImpl repository = flow.repository;
                String email = flow.email;

                LoginToken token = this.loginToken;
                Intrinsics.checkNotNullExpressionValue(token, "loginToken");
                // The placeholder user that UserRegistrationFlow supplies when none is stored
                // carries the flow's email, so it lands here and nothing is cleared.
                result = RegistrationRepositoryImpl.loginWithToken(repository, email, token);
            }

            return result;
        }
    }

    public LoginFlow(UserRegistrationFlow registrationFlow, LoginToken loginToken) {
        super();
        this.registrationFlow = registrationFlow;
        this.loginToken = loginToken;

    }

    public final UserRegistrationFlow registrationFlow;
    public final LoginToken loginToken;
}
