/*
 * Declares one form-encoded POST that exchanges user and client credentials for a LoginToken, with
 * the grant type and scope supplied by the caller.
 */
package app.network.api;

import io.reactivex.Single;

import de.solvonix.rate.data.network.model.LoginToken;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TokenApi {
    @FormUrlEncoded
    @POST("connect/token")
    Single<LoginToken> requestToken(@Field("username") String username,
                               @Field("password") String password,
                               @Field("grant_type") String grantType,
                               @Field("scope") String scope,
                               @Field("client_id") String clientId,
                               @Field("client_secret") String clientSecret);
}
