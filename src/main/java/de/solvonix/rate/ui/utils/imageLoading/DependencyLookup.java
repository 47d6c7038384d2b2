/*
 * Zero-argument Kotlin function that asks the stored Koin scope for an OkHttpClient, passing along
 * the stored qualifier and parameter supplier. GlideAppModule wraps it in a lazy, so the lookup
 * runs at first use.
 */
package de.solvonix.rate.ui.utils.imageLoading;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Resolves the OkHttp client from the Koin scope.
 */
public final class DependencyLookup extends Lambda implements Function0 {
        public final Scope scope;
        public final Qualifier qualifier;
        public final Function0 parameters;

        public DependencyLookup(Scope scope, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.scope = scope;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public final Object invoke() {
            // Each invoke does a fresh scope lookup; the only caching comes from the lazy that
            // wraps this function.
            return this.scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), this.qualifier, this.parameters);
        }
    }
