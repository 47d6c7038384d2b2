/*
 * Koin definition that asks ApiClients.httpClient for a client configured with the
 * PreferencesRepository resolved from the scope.
 */
package app.di;

import app.rate.repository.PreferencesRepository;
import app.network.ApiClients;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Koin definition creating the shared Retrofit instance.
 */
public final class OkHttpClientDefinition extends Lambda implements Function2 {
    /**
     * Stateless shared instance.
     */
    public static final OkHttpClientDefinition INSTANCE = new OkHttpClientDefinition();

    /**
     * PreferencesRepository must be resolvable in the scope. The definition parameters are unused,
     * and the result is returned without a cast.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        // The first argument is always false here, and every lookup runs httpClient again with the
        // preferences from the scope.
        return ApiClients.httpClient(false,
                (PreferencesRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferencesRepository.class), null, null));
    }

    public OkHttpClientDefinition() {
        super(2);
    }
}
