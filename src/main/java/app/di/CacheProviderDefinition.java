package app.di;

import app.storage.files.AppFileStore;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

/**
 * Koin definition creating the {@link AppFileStore}.
 */
public final class CacheProviderDefinition extends Lambda implements Function2 {
    public static final CacheProviderDefinition INSTANCE = new CacheProviderDefinition();

    /**
     * Parameters are unused. The store is built from a0.b.x.a_2.a applied to the scope.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        return new AppFileStore(a0.b.x.a_2.a(scope));
    }

    /**
     * Arity 2 matches Function2: scope, then parameters.
     */
    public CacheProviderDefinition() {
        super(2);
    }
}
