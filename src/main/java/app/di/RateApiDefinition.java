/*
 * Supplies Koin with the RateApi service. ApiClients.retrofit builds a client for a fixed base
 * address with the shared Gson instance and the scope's PreferencesRepository, and Retrofit's
 * create turns the RateApi interface into a working service.
 */
package app.di;

import app.network.api.RateApi;
import app.data.json.GsonProvider;
import app.rate.repository.PreferencesRepository;
import app.network.ApiClients;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Koin definition creating the {@link RateApi} service.
 */
public final class RateApiDefinition extends Lambda implements Function2 {
    public static final RateApiDefinition INSTANCE = new RateApiDefinition();

    /**
     * Unlike TokenApiDefinition, passes the PreferencesRepository from the scope, so it must be
     * resolvable before RateApi is created. The definition parameters are unused.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        // The second argument is false here, as in TokenApiDefinition; apart from the base
        // address, only the last argument differs between the two.
        return (RateApi) ApiClients.retrofit("https://api.service.example/", false, GsonProvider.INSTANCE.getGson(),
                (PreferencesRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferencesRepository.class), null, null))
                .create(RateApi.class);
    }

    public RateApiDefinition() {
        super(2);
    }
}
