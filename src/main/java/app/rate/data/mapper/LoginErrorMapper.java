/*
 * Maps a failure from a login request to a Single that fails with an AppErrors type. Socket
 * timeouts become NoNetworkException, unknown hosts become ServerUnreachableException, and HTTP
 * 401 becomes TokenExpiredException. Other HTTP errors are decoded from their JSON error body
 * through the shared Gson instance. Every path returns a failing Single, so downstream code only
 * ever receives an error from it.
 */
package app.rate.data.mapper;

import app.data.json.GsonProvider;

import de.solvonix.rate.data.network.model.ErrorModel;
import de.solvonix.rate.data.network.model.LoginErrorModel;
import de.solvonix.rate.domain.model.AppErrors;
import de.solvonix.rate.domain.model.DomainError;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Maps all possible types of {@link Throwable}
 * to relevant monad instances of {@link AppErrors}
 */
public final class LoginErrorMapper<T, R> implements Function {
    public static final LoginErrorMapper INSTANCE = new LoginErrorMapper<>();

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        Single single;
        if (error instanceof SocketTimeoutException) {
            single = Single.error(new AppErrors.NoNetworkException());
        } else if (error instanceof UnknownHostException) {
            single = Single.error(new AppErrors.ServerUnreachableException());
        } else if (error instanceof HttpException) {
            // The 401 check comes before any body parsing, so a token expiry is reported even when
            // the body is empty or unreadable.
            if (((HttpException) error).code() == 401) {
                single = Single.error(new AppErrors.TokenExpiredException());
            } else {
                try {
                    Response response = ((HttpException) error).response();
                    ResponseBody errorBody;
                    String json;
                    // Without a response or error body, json stays null and Gson yields a null
                    // ErrorModel. The getMessages call then throws, and the catch block below
                    // handles it.
                    if (response != null && (errorBody = response.errorBody()) != null) {
                        json = errorBody.string();
                    } else {
                        json = null;
                    }
                    ErrorModel errorObject = GsonProvider.INSTANCE.getGson().fromJson(json, ErrorModel.class);
                    Collection messages = errorObject.getMessages();
                    // With no messages, the same body is parsed again as LoginErrorModel. A non-null
                    // email maps to EmailNotConfirmed; otherwise it maps to WrongLoginCredentials.
                    if (messages == null || messages.isEmpty()) {
                        single = GsonProvider.INSTANCE.getGson().fromJson(json, LoginErrorModel.class).getEmail() != null
                                ? Single.error(new AppErrors.EmailNotConfirmed()) : Single.error(new AppErrors.WrongLoginCredentials());
                    } else {
                        String title = errorObject.getTitle();
                        List<String> messageList = errorObject.getMessages();
                        String separator = System.lineSeparator();
                        // The limit of -1 means every message is kept and "..." is never appended.
                        // With ["Invalid password"], the message is just that one line.
                        String message = CollectionsKt.joinToString(messageList, separator, "", "", -1, "...", null);
                        DomainError domainError = new DomainError(title, message);
                        single = Single.error(new AppErrors.HttpCallFailureException(domainError));
                    }
                } catch (Exception e) {
                    // Reading or parsing errors of any kind collapse into an
                    // HttpCallFailureException whose DomainError has a null title and a null
                    // message.
                    DomainError domainError = new DomainError(null, null);
                    single = Single.error(new AppErrors.HttpCallFailureException(domainError));
                }
            }
        } else {
            // Throwables of any other type are passed on as they are, wrapped in a failing Single.
            single = Single.error(error);
        }
        return single;
    }
}
