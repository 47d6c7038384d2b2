/*
 * Supplies Koin with the TokenApi service: ApiClients.retrofit builds a client for a fixed
 * identity base address with the shared Gson, and create turns it into the interface.
 */
package app.di;

import app.network.api.TokenApi;
import app.data.json.GsonProvider;
import app.network.ApiClients;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Koin definition creating the {@link TokenApi} service.
 */
public final class TokenApiDefinition extends Lambda implements Function2 {
    public static final TokenApiDefinition INSTANCE = new TokenApiDefinition();

    /**
     * Both arguments are unused. Unlike RateApiDefinition, no PreferencesRepository is passed,
     * and the shared Gson instance is used.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        // The last argument is null, so this client is built without a preferences repository, and
        // nothing from the scope is needed.
        return (TokenApi) ApiClients.retrofit("https://identity.service.example/", false, GsonProvider.INSTANCE.getGson(), null)
                .create(TokenApi.class);
    }

    public TokenApiDefinition() {
        super(2);
    }
}
