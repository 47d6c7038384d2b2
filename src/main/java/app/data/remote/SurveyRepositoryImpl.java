/*
 * Implements SurveyRepository by holding a TokenApi and a RateApi. Both are required, and the
 * constructor checks them in order, so a null nonAuthApi is reported first.
 */
package app.data.remote;

import app.network.api.RateApi;
import app.network.api.TokenApi;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyRepositoryImpl implements SurveyRepository {

    public final TokenApi nonAuthApi;
    public final RateApi authApi;

    public SurveyRepositoryImpl(TokenApi nonAuthApi, RateApi authApi) {
        if (nonAuthApi == null) {
            Intrinsics.checkNotNullParameter(nonAuthApi, "nonAuthApi");
            throw null;
        }
        if (authApi == null) {
            Intrinsics.checkNotNullParameter(authApi, "authApi");
            throw null;
        }
        this.nonAuthApi = nonAuthApi;
        this.authApi = authApi;
    }


}
