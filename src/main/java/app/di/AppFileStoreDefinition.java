/*
 * Koin definition that produces an AppFileStore for the scope's Android context, creating a new
 * store on each invoke.
 */
package app.di;

import app.storage.files.AppFileStore;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

/**
 * Koin definition creating the {@link AppFileStore}.
 */
public final class AppFileStoreDefinition extends Lambda implements Function2 {
    /**
     * Holds no state, so one instance is enough.
     */
    public static final AppFileStoreDefinition INSTANCE = new AppFileStoreDefinition();

    /**
     * Parameters are unused. The store is built from the scope's Android context.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        // androidContext needs Koin to have been started with an Android context, and otherwise
        // the lookup throws.
        return new AppFileStore(org.koin.android.ext.koin.ModuleExtKt.androidContext(scope));
    }

    /**
     * Arity 2 matches Function2: scope, then parameters.
     */
    public AppFileStoreDefinition() {
        super(2);
    }
}
