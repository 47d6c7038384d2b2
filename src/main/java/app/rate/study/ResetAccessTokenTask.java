package app.rate.study;

import java.util.concurrent.Callable;

public final class ResetAccessTokenTask<V> implements Callable<Object> {
    /**
     * Writes "" rather than removing the key; getAccessToken returns "" either way.
     */
    @Override
    public Object call() {
        ((PreferencesRepositoryImpl) this.repository.preferencesRepo).saveAccessToken("");
        return b0.l.a;
    }

    public ResetAccessTokenTask(RegistrationRepositoryImpl repository) {
        super();
        this.repository = repository;
    }

    public final RegistrationRepositoryImpl repository;
}
