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

import b0.h;
import b0.l;
import b0.r.c.i;
import b0.r.c.j;
import b0.r.c.o;
import b0.r.c.r;
import b0.t.f;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import de.solvonix.rate.R;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

/**
 * Screen for requesting a password reset. The presenter comes from PresenterProvider, built with
 * this activity and with no qualifier and no parameters.
 */
public final class ForgotPasswordActivity extends PresenterActivity<ForgotPasswordPresenter> implements ForgotPasswordView {
    public static final f[] delegatedProperties;
    public HashMap cachedViews;
    public final b0.d forgotPasswordPresenter = new h(new PresenterProvider(this, null, null));

    static {
        // This holds a single entry, which names forgotPasswordPresenter and its getter signature.
        // Index 0 is the only valid index.
        f[] properties = new f[1];
        o property = new o(r.a(ForgotPasswordActivity.class), "forgotPasswordPresenter",
                "getForgotPasswordPresenter()Lde/solvonix/rate/ui/login/forgotPassword/ForgotPasswordPresenter;");
        r.a.a(property);
        properties[0] = property;
        delegatedProperties = properties;
    }

    /**
     * Static accessor used by the OK-button callback in showResetSuccess. It reads the same field
     * as getPresenter.
     */
    public static final ForgotPasswordPresenter getForgotPasswordPresenter(ForgotPasswordActivity activity) {
        b0.d lazyPresenter = activity.forgotPasswordPresenter;
        f property = delegatedProperties[0];
        return (ForgotPasswordPresenter) ((h) lazyPresenter).a();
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
        // The layout must be set before the listeners below look up reset_btn and email_et. Before
        // that, the lookups find nothing.
        setContentView(R.layout.forgot_password_activity);

        ((MaterialButton) findCachedView(ViewIds.reset_btn)).setOnClickListener(new ForgotPasswordClickListener(this));
        ((TextInputEditText) findCachedView(ViewIds.email_et)).setOnEditorActionListener(new ForgotPasswordEditorActionListener(this));
    }

    /**
     * @return The lazily resolved presenter instance
     */
    @Override
    public ForgotPasswordPresenter getPresenter() {
        b0.d lazyPresenter = this.forgotPasswordPresenter;
        f property = delegatedProperties[0];
        return (ForgotPasswordPresenter) ((h) lazyPresenter).a();
    }

    /**
     * Show or hide the loading {@link View}.
     *
     * @param show Whether to show the loading View or not
     */
    @Override
    public void showLoading(boolean show) {
        // This runs on every call, so the progress label is reset to the email title both when
        // showing and when hiding.
        TextView progressText = (TextView) findCachedView(ViewIds.progress_text_tv);
        i.a(progressText, "progress_text_tv");
        progressText.setText(getString(R.string.login_forgot_psw_email_title));
        View progressContainer = findCachedView(ViewIds.container_pb);
        i.a(progressContainer, "container_pb");
        // The progress container gets show and the scroll view gets !show, which keeps the two in
        // opposite states.
        ViewHelpers.setVisible(progressContainer, show);
        ScrollView contentContainer = (ScrollView) findCachedView(ViewIds.container_sv);
        i.a(contentContainer, "container_sv");
        ViewHelpers.setVisible(contentContainer, !show);
        View progressContainer1 = findCachedView(ViewIds.container_pb);
        i.a(progressContainer1, "container_pb");
        ViewHelpers.hideKeyboard(progressContainer1);
    }

    /**
     * Display the email has a wrong format
     */
    @Override
    public void showInvalidEmailError() {
        // The field, the EmailValidator instance and the error text are handed on together in one
        // call.
        TextInputEditText emailInput = (TextInputEditText) findCachedView(ViewIds.email_et);
        i.a(emailInput, "email_et");
        EmailValidator validator = EmailValidator.INSTANCE;
        String message = getString(R.string.login_email_input_error);
        i.a(message, "getString(R.string.login_email_input_error)");
        ViewHelpers.showErrorWhileInvalid(emailInput, validator, message);
    }

    /**
     * Closes the screen.
     */
    @Override
    public void showEmailError() {
        onBackPressed();
    }

    /**
     * When error occurs
     */
    @Override
    public void onError(Throwable throwable) {
        // A null throwable never reaches ErrorHandler. If the call before it returns, throw null
        // raises a NullPointerException.
        if (throwable == null) {
            i.a("throwable");
            throw null;
        }
        ErrorHandler.showError(this, throwable, false);
    }

    @Override
    public void showResetSuccess() {
        // Title, message and OK button are all set before show(). The OK button goes through the
        // presenter's view, and this activity's showEmailError calls onBackPressed, so the screen
        // is left.
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.title(Integer.valueOf(R.string.login_forgot_psw_email_title), null);
        dialog.message(Integer.valueOf(R.string.login_forgot_psw_email_sent_message), null, false,
                1.0F);
        final class OkButtonCallback extends j implements b0.r.b.b {
            @Override
            public Object a(Object it) {
                if (it == null) {
                    i.a("it");
                    throw null;
                }
                ForgotPasswordActivity.getForgotPasswordPresenter(ForgotPasswordActivity.this).getView().showEmailError();
                return l.a;
            }

            public OkButtonCallback() {
                super(1);
            }
        }
        dialog.positiveButton(Integer.valueOf(R.string.general_ok_btn), null, (Function1) new OkButtonCallback());
        dialog.show();
    }

    /**
     * Views are cached by id for the life of the activity and are never removed. A null lookup is
     * stored but counts as a miss, so an id absent from the layout is searched again on every
     * call.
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
