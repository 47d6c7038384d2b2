/*
 * Supplies a ProfileRepositoryImpl to Koin, built on the RateApi resolved from the calling scope;
 * definition parameters are ignored.
 */
package app.di;

import app.data.remote.ProfileRepositoryImpl;
import app.network.api.RateApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Koin definition creating the {@link ProfileRepositoryImpl}.
 */
public final class ProfileRepositoryDefinition extends Lambda implements Function2 {
    public static final ProfileRepositoryDefinition INSTANCE = new ProfileRepositoryDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        // RateApi must be resolvable in this scope; it is looked up on every invocation with no
        // qualifier and no parameters.
        return new ProfileRepositoryImpl((RateApi) scope.get(Reflection.getOrCreateKotlinClass(RateApi.class), null, null));
    }

    public ProfileRepositoryDefinition() {
        super(2);
    }
}
