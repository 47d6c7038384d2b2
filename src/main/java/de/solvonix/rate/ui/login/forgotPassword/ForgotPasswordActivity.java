/*
 * Runs the password-reset screen, where the presenter drives the UI through the ForgotPasswordView
 * callbacks. onCreate inflates the layout and gives the reset button and the email field's editor
 * action listeners that hold this activity. The presenter is built on first access through
 * getPresenter or the static getForgotPasswordPresenter, and both read the same lazy holder.
 * showLoading swaps the progress container and the scroll content, onError forwards to
 * ErrorHandler, and showResetSuccess opens a dialog whose OK button goes back through the
 * presenter's view to close the screen.
 */
package de.solvonix.rate.ui.login.forgotPassword;

import app.base.ErrorHandler;
import app.base.PresenterActivity;
import app.ui.forgotpassword.ForgotPasswordClickListener;
import app.ui.forgotpassword.ForgotPasswordEditorActionListener;
import app.ui.forgotpassword.ForgotPasswordPresenter;
import app.ui.forgotpassword.ForgotPasswordView;
import app.ui.ids.ViewIds;
import app.ui.extensions.ViewHelpers;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import de.solvonix.rate.R;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.Lazy;

/**
 * Screen for requesting a password reset. The presenter comes from ForgotPasswordPresenterProvider, built with
 * this activity and with no qualifier and no parameters.
 */
public final class ForgotPasswordActivity extends PresenterActivity<ForgotPasswordPresenter> implements ForgotPasswordView {
    /**
     * Holds one reference, to the forgotPasswordPresenter property; both getters read index 0 but
     * fetch the value only from the lazy holder.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Created on the first findCachedView call and maps a view id to the View found for it.
     */
    public HashMap cachedViews;
    /**
     * LazyKt.lazy runs the provider on the first getValue and hands back that same presenter on
     * every later call.
     */
    public final Lazy forgotPasswordPresenter = LazyKt.lazy(new ForgotPasswordPresenterProvider(this, null, null));

    static {
        // Built once, when the class is loaded, so each getter only indexes this array.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ForgotPasswordActivity.class), "forgotPasswordPresenter",
                "getForgotPasswordPresenter()Lde/solvonix/rate/ui/login/forgotPassword/ForgotPasswordPresenter;");
        Reflection.property1(property);
        properties[0] = property;
        delegatedProperties = properties;
    }

    /**
     * Static accessor so the dialog callback in showResetSuccess can reach the same lazily built
     * presenter as getPresenter.
     */
    public static final ForgotPasswordPresenter getForgotPasswordPresenter(ForgotPasswordActivity activity) {
        Lazy lazyPresenter = activity.forgotPasswordPresenter;
        KProperty property = delegatedProperties[0];
        return (ForgotPasswordPresenter) lazyPresenter.getValue();
    }

    /**
     * Called when the activity is first created.
     *
     * @param savedInstanceState If the activity is being re-initialized after
     * previously being shut down then this Bundle contains the data it most
     * recently supplied in outState.  <b>Note: Otherwise it is null.</b>
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findCachedView call, otherwise findViewById returns
        // null and the setOnClickListener calls below fail.
        setContentView(R.layout.forgot_password_activity);

        ((MaterialButton) findCachedView(ViewIds.reset_btn)).setOnClickListener(new ForgotPasswordClickListener(this));
        ((TextInputEditText) findCachedView(ViewIds.email_et)).setOnEditorActionListener(new ForgotPasswordEditorActionListener(this));
    }

    /**
     * @return The lazily resolved presenter instance
     */
    @Override
    public ForgotPasswordPresenter getPresenter() {
        Lazy lazyPresenter = this.forgotPasswordPresenter;
        KProperty property = delegatedProperties[0];
        return (ForgotPasswordPresenter) lazyPresenter.getValue();
    }

    /**
     * Show or hide the loading {@link View}.
     *
     * @param show Whether to show the loading View or not
     */
    @Override
    public void showLoading(boolean show) {
        TextView progressText = (TextView) findCachedView(ViewIds.progress_text_tv);
        Intrinsics.checkNotNullExpressionValue(progressText, "progress_text_tv");
        // The progress text is set to the reset title on every call, whether the loading view is
        // being shown or hidden.
        progressText.setText(getString(R.string.login_forgot_psw_email_title));
        View progressContainer = findCachedView(ViewIds.container_pb);
        Intrinsics.checkNotNullExpressionValue(progressContainer, "container_pb");
        ViewHelpers.setVisible(progressContainer, show);
        ScrollView contentContainer = (ScrollView) findCachedView(ViewIds.container_sv);
        Intrinsics.checkNotNullExpressionValue(contentContainer, "container_sv");
        ViewHelpers.setVisible(contentContainer, !show);
        // The keyboard is hidden in both cases, using the progress container as the anchor view.
        ViewHelpers.hideKeyboard(progressContainer);
    }

    /**
     * Display the email has a wrong format
     */
    @Override
    public void showInvalidEmailError() {
        TextInputEditText emailInput = (TextInputEditText) findCachedView(ViewIds.email_et);
        Intrinsics.checkNotNullExpressionValue(emailInput, "email_et");
        // EmailValidator returns ViewHelpers.isValidEmail for the field text and is handed, with
        // the message, to showErrorWhileInvalid.
        EmailValidator validator = EmailValidator.INSTANCE;
        String message = getString(R.string.login_email_input_error);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.login_email_input_error)");
        ViewHelpers.showErrorWhileInvalid(emailInput, validator, message);
    }

    /**
     * Closes the screen.
     */
    @Override
    public void showEmailError() {
        // Only goes back; the OK button of the success dialog also ends up here through the
        // presenter's view.
        onBackPressed();
    }

    /**
     * When error occurs
     */
    @Override
    public void onError(Throwable throwable) {
        // A null throwable makes checkNotNullParameter throw before ErrorHandler is reached.
        if (throwable == null) {
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            throw null;
        }
        ErrorHandler.showError(this, throwable, false);
    }

    @Override
    public void showResetSuccess() {
        // The dialog shows the reset title and the sent message, and only its positive button has
        // an action.
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.title(Integer.valueOf(R.string.login_forgot_psw_email_title), null);
        dialog.message(Integer.valueOf(R.string.login_forgot_psw_email_sent_message), null, false,
                1.0F);
        // Local callback class, so it can use ForgotPasswordActivity.this; it returns
        // Unit.INSTANCE as the Function1 contract expects.
        final class OkButtonCallback extends Lambda<Object> implements Function1<Object, Object> {
            @Override
            public Object invoke(Object it) {
                if (it == null) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    throw null;
                }
                // Routes through the presenter's view instead of calling this activity directly,
                // so the presenter decides which view handles the close.
                ForgotPasswordActivity.getForgotPasswordPresenter(ForgotPasswordActivity.this).getView().showEmailError();
                return Unit.INSTANCE;
            }

            public OkButtonCallback() {
                super(1);
            }
        }
        dialog.positiveButton(Integer.valueOf(R.string.general_ok_btn), null, (Function1) new OkButtonCallback());
        dialog.show();
    }

    /**
     * Fills cachedViews lazily: the first call for an id uses findViewById and later calls read
     * the map. A null result is stored too, but because get then returns null, the next call looks
     * the id up again.
     */
    public View findCachedView(int id) {
        if (cachedViews == null) {
            cachedViews = new HashMap<>();
        }
        View view = (View) cachedViews.get(id);
        if (view == null) {
            view = findViewById(id);
            cachedViews.put(id, view);
        }
        return view;
    }
}
