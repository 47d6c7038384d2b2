/*
 * Supplies Koin with a SurveyRepositoryImpl that talks to both services, TokenApi and RateApi,
 * each resolved from the calling scope.
 */
package app.di;

import app.data.remote.SurveyRepositoryImpl;
import app.network.api.RateApi;
import app.network.api.TokenApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Koin definition creating the {@link SurveyRepositoryImpl}.
 */
public final class SurveyRepositoryDefinition extends Lambda implements Function2 {
    /**
     * Shared instance.
     */
    public static final SurveyRepositoryDefinition INSTANCE = new SurveyRepositoryDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        // TokenApi is looked up before RateApi, matching the constructor order; both bindings must
        // be resolvable, or construction fails.
        return new SurveyRepositoryImpl(
                (TokenApi) scope.get(Reflection.getOrCreateKotlinClass(TokenApi.class), null, null),
                (RateApi) scope.get(Reflection.getOrCreateKotlinClass(RateApi.class), null, null));
    }

    public SurveyRepositoryDefinition() {
        super(2);
    }
}
