/*
 * Koin definition that builds AuthApiHolder around the RateApi resolved from the scope.
 */
package app.di;

import app.data.remote.AuthApiHolder;
import app.network.api.RateApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Koin definition creating the {@link AuthApiHolder}.
 */
public final class NotificationRemoteRepoDefinition extends Lambda implements Function2 {
    /**
     * Stateless, so one instance serves every lookup.
     */
    public static final NotificationRemoteRepoDefinition INSTANCE = new NotificationRemoteRepoDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        // Parameters are ignored. RateApi must be resolvable, or the lookup throws, and each call
        // creates a new holder.
        return new AuthApiHolder((RateApi) scope.get(Reflection.getOrCreateKotlinClass(RateApi.class), null, null));
    }

    public NotificationRemoteRepoDefinition() {
        super(2);
    }
}
