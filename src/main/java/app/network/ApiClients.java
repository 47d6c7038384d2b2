/*
 * Builds the app's network stack: retrofit combines the address from serverUrl, the client from
 * httpClient and the app's Gson converter, and subscribes calls on the io scheduler. The server
 * setting is read on every serverUrl call. The token is read on every request, so a token saved
 * after the client was built is still sent. The withAppErrors overloads let the matching mapper
 * replace a failure with its own source.
 */
package app.network;

import app.network.gson.GsonConverterFactory;
import app.rate.data.mapper.AuthErrorMapper;
import app.rate.data.mapper.LoginErrorMapper;
import app.rate.repository.PreferencesRepository;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The app's Retrofit and HTTP clients, the server they call, and the mapping of a failed call's
 * error to the app's errors.
 */
public final class ApiClients {
    /**
     * The setting that points every server URL the code names at another address, e.g.
     * {@code -Drate.server=http://127.0.0.1:8080/}. Unset, the code's own URLs stay.
     */
    public static final String SERVER_SETTING = "rate.server";

    private ApiClients() {
    }

    /** The code's URL, or its path on the server the setting names. */
    public static String serverUrl(String url) {
        // Example: with the setting set, a URL whose host is followed by api/v1/ loses its scheme,
        // its host and that slash. The remaining api/v1/ is appended to the setting's value as it
        // stands, so the value needs its own trailing slash, which a Retrofit base URL also
        // requires. A URL that does not match the pattern is appended whole.
        String server = System.getProperty(SERVER_SETTING);
        return server == null ? url : server + url.replaceFirst("^https?://[^/]+/", "");
    }

    /** A Retrofit for the base URL, reading and writing JSON with the app's Gson; its calls run on the io scheduler. */
    public static Retrofit retrofit(String baseUrl, boolean debug, Gson gson, PreferencesRepository preferences) {
        return new Retrofit.Builder()
                .baseUrl(serverUrl(baseUrl))
                .client(httpClient(debug, preferences))
                .addConverterFactory(new GsonConverterFactory(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    /** The HTTP client; with preferences, it sends the stored access token on every call. */
    public static OkHttpClient httpClient(boolean debug, PreferencesRepository preferences) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (preferences != null) {
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                String token = preferences.getAccessToken();
                if (token != null && !token.isEmpty()) {
                    // header replaces any Authorization header already on the request, and a null
                    // or empty token sends the request unchanged.
                    request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                }
                return chain.proceed(request);
            });
        }
        return builder.build();
    }

    /** Maps a failed call's error to the app's errors (AppErrors). */
    public static <T> Single<T> withAppErrors(Single<T> single) {
        return single.onErrorResumeNext(LoginErrorMapper.INSTANCE);
    }

    /** Maps a failed call's error to the app's errors (AppErrors). */
    public static Completable withAppErrors(Completable completable) {
        return completable.onErrorResumeNext(AuthErrorMapper.INSTANCE);
    }
}
