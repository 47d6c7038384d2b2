/*
 * Callable that wipes preferences (keeping a stored dynamic link id) and then all app files,
 * returning Unit. Unlike clearRegistration, it does not touch local user data.
 */
package app.rate.study;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class ClearSessionTask<V> implements Callable<Object> {
    @Override
    public Object call() {
        ((PreferencesRepositoryImpl) this.repository.preferencesRepo).clearPreferences();
        ((AppDataRepositoryImpl) RegistrationRepositoryImpl.getAppDataRepo(this.repository)).clearAppData();
        return Unit.INSTANCE;
    }

    public ClearSessionTask(RegistrationRepositoryImpl repository) {
        super();
        this.repository = repository;

    }

    public final RegistrationRepositoryImpl repository;
}
