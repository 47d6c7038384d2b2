/*
 * Koin definition that builds a CacheDataSource around the logger configuration found in the
 * scope.
 */
package app.di;

import app.rate.core.domain.repository.LoggerConfig;
import app.domain.usecase.CacheDataSource;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Koin definition creating the {@link CacheDataSource}.
 */
public final class CacheDataSourceDefinition extends Lambda implements Function2 {
    /**
     * Stateless shared instance.
     */
    public static final CacheDataSourceDefinition INSTANCE = new CacheDataSourceDefinition();

    /**
     * Resolves LoggerConfig from the scope on every call, so it must be resolvable there. The
     * definition parameters are unused.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        // A receiver that is not a Scope throws ClassCastException here.
        Scope scope = (Scope) o;
        LoggerConfig loggerConfig = (LoggerConfig) scope.get(Reflection.getOrCreateKotlinClass(LoggerConfig.class), null, null);
        // Each call creates a fresh CacheDataSource. The LoggerConfig it receives is whatever
        // instance the scope returns, which may be shared.
        return new CacheDataSource(loggerConfig);
    }

    public CacheDataSourceDefinition() {
        super(2);
    }
}
