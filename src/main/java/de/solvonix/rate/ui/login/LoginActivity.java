/*
 * Runs the email and password login screen and navigates to home, registration or password reset.
 * Clicks and the password field's editor action go to listeners attached in setupViews.
 * requestLogin first fetches a Firebase instance ID token asynchronously, then reads both fields
 * and passes them to the presenter's login. The LoginView methods here switch between the form and
 * the progress view, set or clear field errors and start the next screen. The presenter is
 * resolved lazily from Koin, and view lookups are cached in viewCache.
 */
package de.solvonix.rate.ui.login;

import app.ui.ids.ViewIds;
import app.base.PresenterActivity;
import app.base.ErrorHandler;
import app.ui.login.LoginEditorActionListener;
import app.ui.login.LoginPresenter;
import app.ui.login.LoginView;
import app.ui.extensions.ViewHelpers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import de.solvonix.rate.R;
import de.solvonix.rate.ui.home.HomeActivity;
import de.solvonix.rate.ui.login.forgotPassword.ForgotPasswordActivity;
import de.solvonix.rate.ui.registration.RegistrationActivity;

import java.util.HashMap;


public final class LoginActivity extends PresenterActivity<LoginPresenter> implements LoginView {

    /**
     * Wraps LoginPresenterProvider, so the presenter is fetched from Koin on first read and reused
     * afterwards.
     */
    public final Lazy presenterDelegate;
    public static final KProperty[] delegatedProperties;

    static {
        // Holds the presenter property reference; the getters read index 0 of delegatedProperties.
        PropertyReference1Impl presenterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginActivity.class), "loginPresenter",
                "getLoginPresenter()Lde/solvonix/rate/ui/login/LoginPresenter;");
        Reflection.property1(presenterProperty);
        delegatedProperties = new KProperty[]{presenterProperty};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.login_activity);
        // setupViews looks up views, so it must run after setContentView.
        this.setupViews();
    }

    /**
     * Static accessor the token callback uses to reach the presenter from inside its anonymous
     * listener.
     */
    public static final LoginPresenter presenterOf(LoginActivity activity) {
        Lazy delegate = activity.presenterDelegate;
        KProperty property = delegatedProperties[0];
        return (LoginPresenter) delegate.getValue();
    }

    private final LoginPresenter getLoginPresenter() {
        Lazy delegate = this.presenterDelegate;
        KProperty property = delegatedProperties[0];
        return (LoginPresenter) delegate.getValue();
    }

    @Override
    public LoginPresenter getPresenter() {
        return this.getLoginPresenter();
    }

    @Override
    public void openHome() {
        Intent homeIntent = new Intent(this, HomeActivity.class);
        // Login is gone from the back stack once home opens.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Intrinsics.checkNotNullExpressionValue(homeIntent, "Intent(this, HomeActivit…t.FLAG_ACTIVITY_NEW_TASK)");
        this.startActivity(homeIntent);
    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable != null) {
            ErrorHandler.showError(this, throwable, false);
        } else {
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            throw null;
        }
    }

    @Override
    public void showEmailError() {
        TextInputEditText emailInput = (TextInputEditText) this.findCachedView(ViewIds.email_et);
        Intrinsics.checkNotNullExpressionValue(emailInput, "email_et");
        // Marks the email field with the required-email message until clearErrors removes it.
        emailInput.setError(this.getString(R.string.login_email_required));
    }

    @Override
    public void requestLogin() {
        // The token request is asynchronous, so the login call happens later in onComplete.
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        Intrinsics.checkNotNullExpressionValue(instanceId, "FirebaseInstanceId.getInstance()");
        instanceId.getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {

            @Override
            public final void onComplete(Task<InstanceIdResult> task) {
                if (task != null) {
                    String token = null;
                    // A failed token request is logged, and login still proceeds with a null
                    // token, so a token error does not block sign-in.
                    if (!task.isSuccessful()) {
                        Exception exception = task.getException();
                        timber.log.Timber.e(exception);
                    } else {
                        InstanceIdResult result = task.getResult();
                        // A successful task with a null result also leaves the token null.
                        if (result != null) {
                            token = result.getToken();
                        }
                    }

                    LoginPresenter presenter = LoginActivity.presenterOf(LoginActivity.this);
                    TextInputEditText emailInput = (TextInputEditText) LoginActivity.this.findCachedView(ViewIds.email_et);
                    Intrinsics.checkNotNullExpressionValue(emailInput, "email_et");
                    // String.valueOf turns a null Editable into the four-letter string null rather
                    // than an empty string.
                    String email = String.valueOf(emailInput.getText());
                    TextInputEditText passwordInput = (TextInputEditText) LoginActivity.this.findCachedView(ViewIds.password_et);
                    Intrinsics.checkNotNullExpressionValue(passwordInput, "password_et");
                    // Email and password are read when the token callback fires, not when login
                    // was requested, so edits made in between are included.
                    presenter.login(email, String.valueOf(passwordInput.getText()), token);
                } else {
                    Intrinsics.checkNotNullParameter(task, "task");
                    throw null;
                }
            }
        });
    }

    @Override
    public void showPasswordError() {
        TextInputEditText passwordInput = (TextInputEditText) this.findCachedView(ViewIds.password_et);
        Intrinsics.checkNotNullExpressionValue(passwordInput, "password_et");
        // Marks the password field with the required-password message until clearErrors removes
        // it.
        passwordInput.setError(this.getString(R.string.login_password_required));
    }

    @Override
    public void clearErrors() {
        TextInputEditText input = (TextInputEditText) this.findCachedView(ViewIds.email_et);
        Intrinsics.checkNotNullExpressionValue(input, "email_et");
        input.setError((CharSequence) null);
        input = (TextInputEditText) this.findCachedView(ViewIds.password_et);
        Intrinsics.checkNotNullExpressionValue(input, "password_et");
        // Setting a null error removes the indicator from both fields.
        input.setError((CharSequence) null);
    }

    @Override
    public void showProgressBar() {
        ScrollView container = (ScrollView) this.findCachedView(ViewIds.container_sv);
        Intrinsics.checkNotNullExpressionValue(container, "container_sv");
        // The form disappears while the progress view shows.
        container.setVisibility(View.GONE);
        View progress = this.findCachedView(ViewIds.container_pb);
        Intrinsics.checkNotNullExpressionValue(progress, "container_pb");
        progress.setVisibility(View.VISIBLE);
        View progressView = this.findCachedView(ViewIds.container_pb);
        Intrinsics.checkNotNullExpressionValue(progressView, "container_pb");
        // Hides the keyboard using the progress view as the anchor, since the form is now gone.
        ViewHelpers.hideKeyboard(progressView);
    }

    @Override
    public void openRegistration() {
        // Only FLAG_ACTIVITY_CLEAR_TASK is added here, while openHome also adds
        // FLAG_ACTIVITY_NEW_TASK.
        Intent registrationIntent = new Intent(this, RegistrationActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Intrinsics.checkNotNullExpressionValue(registrationIntent, "Intent(this, Registratio…FLAG_ACTIVITY_CLEAR_TASK)");
        this.startActivity(registrationIntent);
    }

    @Override
    public void openForgotPassword() {
        // A plain start with no flags keeps login on the back stack, so back returns here.
        this.startActivity(new Intent(this, ForgotPasswordActivity.class));
    }

    @Override
    public void hideProgressBar() {
        // Reverses showProgressBar and restores the form; the keyboard is not shown again.
        ScrollView container = (ScrollView) this.findCachedView(ViewIds.container_sv);
        Intrinsics.checkNotNullExpressionValue(container, "container_sv");
        container.setVisibility(View.VISIBLE);
        View progress = this.findCachedView(ViewIds.container_pb);
        Intrinsics.checkNotNullExpressionValue(progress, "container_pb");
        progress.setVisibility(View.GONE);
    }

    /**
     * Listener tags are 0 for the login button, 1 for forgot password and 2 for register. The
     * password field's editor action goes to LoginEditorActionListener. The progress text is set
     * here once, so the progress view already shows it when showProgressBar reveals it.
     */
    private final void setupViews() {
        ((MaterialButton) this.findCachedView(ViewIds.login_btn)).setOnClickListener(new LoginClickListener(0, this));
        ((TextView) this.findCachedView(ViewIds.forgot_psw_tv)).setOnClickListener(new LoginClickListener(1, this));
        ((TextInputEditText) this.findCachedView(ViewIds.password_et)).setOnEditorActionListener(new LoginEditorActionListener(this));
        ((TextView) this.findCachedView(ViewIds.register_btn)).setOnClickListener(new LoginClickListener(2, this));
        ((TextView) this.findCachedView(ViewIds.progress_text_tv)).setText(R.string.login_progress_text);
    }

    /**
     * findViewById runs only when no non-null view is cached for the ID; found views are returned
     * from the map afterwards.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    public LoginActivity() {
        // The presenter is fetched from Koin only when first read, with no qualifier or
        // parameters.
        this.presenterDelegate = LazyKt.lazy(new LoginPresenterProvider(this, null, null));
    }

    /**
     * Created on the first findCachedView call and used by every lookup in this class.
     */
    public HashMap viewCache;


}
