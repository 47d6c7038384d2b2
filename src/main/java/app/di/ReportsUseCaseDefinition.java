/*
 * Supplies Koin with a ReportsUseCase whose single input is the ReportsDataSource resolved from
 * the scope that calls invoke.
 */
package app.di;

import app.rate.core.domain.repository.ReportsDataSource;
import app.domain.usecase.ReportsUseCase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Koin definition creating the {@link ReportsUseCase}.
 */
public final class ReportsUseCaseDefinition extends Lambda implements Function2 {
    /**
     * One shared, stateless instance.
     */
    public static final ReportsUseCaseDefinition INSTANCE = new ReportsUseCaseDefinition();

    /**
     * Resolves ReportsDataSource from the scope on every call, so it must be resolvable there. The
     * definition parameters are unused.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        // The receiver must be a Koin Scope; any other object throws ClassCastException here.
        Scope scope = (Scope) o;
        ReportsDataSource reportsDataSource =
                (ReportsDataSource) scope.get(Reflection.getOrCreateKotlinClass(ReportsDataSource.class), null, null);
        return new ReportsUseCase(reportsDataSource);
    }

    public ReportsUseCaseDefinition() {
        // Arity two, as Function2 requires.
        super(2);
    }
}
