/*
 * Translates a failed network call into a Completable that fails with an application error, so
 * callers see AppErrors types instead of transport exceptions. Timeouts, unknown hosts and HTTP
 * 401 map to fixed error types. Other HTTP errors have their body parsed with the shared Gson
 * instance, either to build a titled message or to tell an unconfirmed email from bad credentials.
 * Every branch returns a failing Completable, and none completes normally.
 */
package app.rate.data.mapper;

import app.data.json.GsonProvider;

import de.solvonix.rate.data.network.model.ErrorModel;
import de.solvonix.rate.data.network.model.LoginErrorModel;
import de.solvonix.rate.domain.model.AppErrors;
import de.solvonix.rate.domain.model.DomainError;

import io.reactivex.Completable;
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
public final class AuthErrorMapper<T, R> implements Function {
    public static final AuthErrorMapper INSTANCE = new AuthErrorMapper<>();

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        Completable completable;
        if (error instanceof SocketTimeoutException) {
            completable = Completable.error(new AppErrors.NoNetworkException());
        } else if (error instanceof UnknownHostException) {
            completable = Completable.error(new AppErrors.ServerUnreachableException());
        } else if (error instanceof HttpException) {
            // A 401 is decided before the body is read, so an expired token never depends on the
            // body's shape.
            if (((HttpException) error).code() == 401) {
                completable = Completable.error(new AppErrors.TokenExpiredException());
            } else {
                try {
                    Response response = ((HttpException) error).response();
                    ResponseBody errorBody;
                    String json;
                    // A missing response or body leaves json null, and Gson then returns a null
                    // model. Calling getMessages on it throws, and the catch below turns that into
                    // an HttpCallFailureException with an empty DomainError.
                    if (response != null && (errorBody = response.errorBody()) != null) {
                        json = errorBody.string();
                    } else {
                        json = null;
                    }
                    ErrorModel errorObject = GsonProvider.INSTANCE.getGson().fromJson(json, ErrorModel.class);
                    Collection messages = errorObject.getMessages();
                    if (messages == null || messages.isEmpty()) {
                        completable = GsonProvider.INSTANCE.getGson().fromJson(json, LoginErrorModel.class).getEmail() != null
                                ? Completable.error(new AppErrors.EmailNotConfirmed())
                                : Completable.error(new AppErrors.WrongLoginCredentials());
                    } else {
                        String title = errorObject.getTitle();
                        List<String> messageList = errorObject.getMessages();
                        String separator = System.lineSeparator();
                        // Messages are joined with the platform line separator, with no prefix,
                        // postfix or length limit. For example, ["Name missing", "Too short"]
                        // becomes one string of two lines.
                        String message = CollectionsKt.joinToString(messageList, separator, "", "", -1, "...", null);
                        DomainError domainError = new DomainError(title, message);
                        completable = Completable.error(new AppErrors.HttpCallFailureException(domainError));
                    }
                } catch (Exception e) {
                    // Any read or parse failure, including malformed JSON, yields a DomainError
                    // with neither title nor message.
                    DomainError domainError = new DomainError(null, null);
                    completable = Completable.error(new AppErrors.HttpCallFailureException(domainError));
                }
            }
        } else {
            // Throwables of any other type are re-emitted unchanged inside the failing
            // Completable.
            completable = Completable.error(error);
        }
        return completable;
    }
}
