/*
 * Implements ProfileRepository by holding the RateApi passed in; a null api fails with an
 * exception at construction.
 */
package app.data.remote;

import app.network.api.RateApi;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileRepositoryImpl implements ProfileRepository {
    public final RateApi authApi;

    public ProfileRepositoryImpl(RateApi authApi) {
        if (authApi == null) {
            Intrinsics.checkNotNullParameter(authApi, "authApi");
            throw null;
        }
        this.authApi = authApi;
    }

}
