package app.network.api;

import a0.b.m;

import de.solvonix.rate.data.network.model.LoginToken;

import network.annotation.c;
import network.annotation.e;
import network.annotation.n;

/**
 * Every credential goes out as its own named field. The field names are the literal strings below
 * and must stay exactly as written.
 */
public interface TokenApi {
    @e
    @n("connect/token")
    m<LoginToken> requestToken(@c("username") String username,
                               @c("password") String password,
                               @c("grant_type") String grantType,
                               @c("scope") String scope,
                               @c("client_id") String clientId,
                               @c("client_secret") String clientSecret);
}
