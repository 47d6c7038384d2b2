/*
 * Implements NotificationRemoteRepo by keeping the RateApi passed in; a null api fails with an
 * exception at construction.
 */
package app.data.remote;

import app.network.api.RateApi;

import kotlin.jvm.internal.Intrinsics;

public final class AuthApiHolder implements NotificationRemoteRepo {
    public final RateApi authApi;

    public AuthApiHolder(RateApi authApi) {
        if (authApi == null) {
            Intrinsics.checkNotNullParameter(authApi, "authApi");
            throw null;
        }
        this.authApi = authApi;
    }

}
