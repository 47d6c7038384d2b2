package z.i.a.a.r0;

import app.rate.data.mapper.AuthErrorMapper;
import app.rate.data.mapper.LoginErrorMapper;
import app.rate.repository.PreferencesRepository;

import android.view.View;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The app's own helpers that the code calls under this merged name.
 */
public final class a_2 {
    /**
     * The setting that points every server URL the code names at another address, e.g.
     * {@code -Drate.server=http://127.0.0.1:8080/}. Unset, the code's own URLs stay.
     */
    public static final String SERVER_SETTING = "rate.server";

    private a_2() {
    }

    /** The code's URL, or its path on the server the setting names. */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_SETTING);
        return server == null ? url : server + url.replaceFirst("^https?://[^/]+/", "");
    }

    /** A Retrofit for the base URL, reading and writing JSON with the app's Gson; its calls run on the io scheduler. */
    public static Retrofit a(String baseUrl, boolean debug, Gson gson, PreferencesRepository preferences) {
        return new Retrofit.Builder()
                .baseUrl(serverUrl(baseUrl))
                .client(a(debug, preferences))
                .addConverterFactory(new g0.k0.a.a_2(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    /** The HTTP client; with preferences, it sends the stored access token on every call. */
    public static OkHttpClient a(boolean debug, PreferencesRepository preferences) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (preferences != null) {
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                String token = preferences.getAccessToken();
                if (token != null && !token.isEmpty()) {
                    request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                }
                return chain.proceed(request);
            });
        }
        return builder.build();
    }

    /** Maps a failed call's error to the app's errors (AppErrors). */
    public static <T> Single<T> a(Single<T> single) {
        return single.onErrorResumeNext(LoginErrorMapper.INSTANCE);
    }

    /** Maps a failed call's error to the app's errors (AppErrors). */
    public static Completable a(Completable completable) {
        return completable.onErrorResumeNext(AuthErrorMapper.INSTANCE);
    }

    /** Hides the soft keyboard from the activity's focused view. */
    public static void a(android.app.Activity activity) {
        android.view.View focus = activity.getCurrentFocus();
        if (focus != null) a(focus);
    }

    /** Hides the soft keyboard from the view's window. */
    public static void a(android.view.View view) {
        ((android.view.inputmethod.InputMethodManager) view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Calls onChange with the field's text after every change. */
    public static void a(android.widget.EditText field, kotlin.jvm.functions.Function1<? super String, ?> onChange) {
        field.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(android.text.Editable s) { onChange.invoke(s.toString()); }
        });
    }

    /** Shows the view (VISIBLE) or removes it from the layout (GONE). */
    public static void a(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows {@code error} on the field while {@code validator} (text to Boolean) rejects its text:
     * checked now and again on every change.
     */
    public static void a(android.widget.EditText input, kotlin.jvm.functions.Function1 validator, String error) {
        Runnable check = () -> input.setError(Boolean.TRUE.equals(validator.invoke(String.valueOf(input.getText()))) ? null : error);
        check.run();
        a(input, text -> {
            check.run();
            return null;
        });
    }

    /** An e-mail address as Android's own pattern reads one. */
    public static boolean k(String email) {
        return email != null && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** A password of at least 8 characters (registration_password_input_error). */
    public static boolean l(String password) {
        return password != null && password.length() >= 8;
    }

    /** Glide for the context (the app's GlideApp.with). */
    public static com.bumptech.glide.RequestManager e(android.content.Context context) {
        return com.bumptech.glide.Glide.with(context);
    }
}
