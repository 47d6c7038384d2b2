/*
 * Callable that overwrites the stored access token with an empty string, which getAccessToken
 * cannot tell apart from no token, and returns Unit.
 */
package app.rate.study;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class ResetAccessTokenTask<V> implements Callable<Object> {
    @Override
    public Object call() {
        ((PreferencesRepositoryImpl) this.repository.preferencesRepo).saveAccessToken("");
        return Unit.INSTANCE;
    }

    public ResetAccessTokenTask(RegistrationRepositoryImpl repository) {
        super();
        this.repository = repository;
    }

    public final RegistrationRepositoryImpl repository;
}
