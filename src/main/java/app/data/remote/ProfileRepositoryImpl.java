package app.data.remote;

import app.network.api.RateApi;

import b0.r.c.i;

public final class ProfileRepositoryImpl implements ProfileRepository {
    public final RateApi authApi;

    /**
     * Rejects a null RateApi before storing it.
     */
    public ProfileRepositoryImpl(RateApi authApi) {
        if (authApi == null) {
            i.a("authApi");
            throw null;
        }
        this.authApi = authApi;
    }

}
