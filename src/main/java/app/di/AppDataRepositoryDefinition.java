/*
 * Koin definition that wires the app data repository to the file store resolved from the scope,
 * with each invoke building a new AppDataRepositoryImpl.
 */
package app.di;

import app.rate.study.AppDataRepositoryImpl;
import app.storage.files.AppFileStore;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Koin definition creating the {@link AppDataRepositoryImpl}.
 */
public final class AppDataRepositoryDefinition extends Lambda implements Function2 {
    /**
     * Stateless singleton, so the same object can be registered wherever the definition is needed.
     */
    public static final AppDataRepositoryDefinition INSTANCE = new AppDataRepositoryDefinition();

    /**
     * Needs an AppFileStore in the scope, such as the one AppFileStoreDefinition builds. The
     * definition parameters are unused.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        // The store is resolved before construction, so a missing AppFileStore throws here and no
        // repository is built.
        AppFileStore appFileStore = (AppFileStore) scope.get(Reflection.getOrCreateKotlinClass(AppFileStore.class), null, null);
        return new AppDataRepositoryImpl(appFileStore);
    }

    public AppDataRepositoryDefinition() {
        super(2);
    }
}
