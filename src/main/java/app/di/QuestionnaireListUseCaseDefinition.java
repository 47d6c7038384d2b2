/*
 * Supplies Koin with a QuestionnaireListUseCase whose only input is the EnvironmentConfig found in
 * the scope that calls invoke.
 */
package app.di;

import app.rate.core.domain.repository.EnvironmentConfig;
import app.domain.usecase.QuestionnaireListUseCase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Koin definition creating the {@link QuestionnaireListUseCase}.
 */
public final class QuestionnaireListUseCaseDefinition extends Lambda implements Function2 {
    /**
     * One shared instance.
     */
    public static final QuestionnaireListUseCaseDefinition INSTANCE = new QuestionnaireListUseCaseDefinition();

    /**
     * Resolves EnvironmentConfig from the scope on every call, so it must be resolvable there. The
     * definition parameters are unused.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        // The first argument must be a Koin Scope; any other object makes this cast throw
        // ClassCastException, and a null here leads to a NullPointerException at the lookup.
        Scope scope = (Scope) o;
        EnvironmentConfig environmentConfig =
                (EnvironmentConfig) scope.get(Reflection.getOrCreateKotlinClass(EnvironmentConfig.class), null, null);
        return new QuestionnaireListUseCase(environmentConfig);
    }

    public QuestionnaireListUseCaseDefinition() {
        // Arity two, matching Function2.
        super(2);
    }
}
