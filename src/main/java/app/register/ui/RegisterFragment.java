/*
 * Registration screen backed by a RegistrationPresenter that Koin resolves lazily on first use.
 * onViewCreated attaches the fragment as the presenter's view and wires the register, login and
 * password-done actions. Results reach the screen through the RegistrationView callbacks, which
 * toggle the progress bar, mark invalid inputs, report errors or show the success dialog. Views
 * are found through findCachedView, whose id-to-view map is cleared in onDestroyView so a
 * recreated layout is looked up afresh.
 */
package app.register.ui;

import android.content.ComponentCallbacks;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.ids.ViewIds;
import app.base.ErrorHandler;
import app.base.PresenterFragment;
import app.ui.registration.RegistrationPresenter;
import app.ui.registration.RegistrationView;
import app.ui.extensions.ViewHelpers;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import de.solvonix.rate.R;
import de.solvonix.rate.ui.login.LoginActivity;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.reflect.KProperty;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class RegisterFragment extends PresenterFragment implements RegistrationView {
    public static final KProperty[] $$delegatedProperties;
    public HashMap viewCache;
    /**
     * Built at construction but resolved only when first read; the lookup gets no qualifier and no
     * parameters.
     */
    public final Lazy registrationPresenter = LazyKt.lazy(new RegistrationPresenterProvider(this, null, null));

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RegisterFragment.class), "registrationPresenter", "getRegistrationPresenter()Lde/solvonix/rate/ui/registration/RegistrationPresenter;");
        Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    /**
     * Lazy initializer that fetches the RegistrationPresenter binding from the root scope of the
     * Koin instance reached through the given ComponentCallbacks, here the fragment itself.
     */
    public static final class RegistrationPresenterProvider extends Lambda<Object> implements Function0<Object> {
        public final ComponentCallbacks $this_inject;
        public final Qualifier $qualifier;
        public final Function0<Object> $parameters;

        public RegistrationPresenterProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0<Object> parameters) {
            super(0);
            this.$this_inject = componentCallbacks;
            this.$qualifier = qualifier;
            this.$parameters = parameters;
        }

        @Override
        public final Object invoke() {
            ComponentCallbacks componentCallbacks = this.$this_inject;
            Qualifier qualifier = this.$qualifier;
            Function0<Object> parameters = this.$parameters;
            return ComponentCallbackExtKt.getKoin(componentCallbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(RegistrationPresenter.class), qualifier, (Function0) parameters);
        }
    }

    /**
     * Every call returns the one presenter instance held by the lazy delegate.
     */
    public final RegistrationPresenter getRegistrationPresenter() {
        Lazy delegate = this.registrationPresenter;
        KProperty property = $$delegatedProperties[0];
        return (RegistrationPresenter) delegate.getValue();
    }

    public final void navigateToLogin() {
        // Starts the login activity; this method does not finish the current activity.
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    /**
     * Returns null while the fragment has no view, that is before onCreateView or after
     * onDestroyView. Found views are served from the map without searching the tree again; a
     * lookup that finds nothing stores null, which the next call treats as a miss and searches
     * again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View root = getView();
        if (root == null) {
            return null;
        }
        View findViewById = root.findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public void onDestroyView() {
        // Clearing the map here means views of the destroyed layout are never returned once the
        // view is recreated.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        // The presenter gets its view before any listener is set, so no click can reach it
        // unattached.
        getRegistrationPresenter().attachView(this);
        TextView textView = (TextView) findCachedView(ViewIds.privacy_tv);
        Intrinsics.checkNotNullExpressionValue(textView, "privacy_tv");
        // LinkMovementMethod makes links in the privacy text clickable. The register and login
        // buttons then get the same listener class, told apart by its first argument: 0 for
        // register, 1 for login.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        ((MaterialButton) findCachedView(ViewIds.register_btn)).setOnClickListener(new CredentialsClickListener(0, this));
        ((TextInputEditText) findCachedView(ViewIds.password_et)).setOnEditorActionListener(new PasswordEditorActionListener(this));
        ((TextView) findCachedView(ViewIds.login_btn)).setOnClickListener(new CredentialsClickListener(1, this));
    }

    @Override
    public RegistrationPresenter getPresenter() {
        // Hands the base class the same lazily injected instance the fragment uses.
        return getRegistrationPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            // Inflated without attaching; the fragment manager adds the view to the container.
            return layoutInflater.inflate(R.layout.register_page, viewGroup, false);
        }
        Intrinsics.checkNotNullParameter(null, "inflater");
        throw null;
    }

    @Override
    public void showProgressBar() {
        ScrollView scrollView = (ScrollView) findCachedView(ViewIds.container_sv);
        Intrinsics.checkNotNullExpressionValue(scrollView, "container_sv");
        // The form is hidden and the progress bar appears.
        scrollView.setVisibility(View.GONE);
        View progressBar = findCachedView(ViewIds.container_pb);
        Intrinsics.checkNotNullExpressionValue(progressBar, "container_pb");
        progressBar.setVisibility(View.VISIBLE);
        // The keyboard is hidden through the progress bar view, which is visible by this point.
        ViewHelpers.hideKeyboard(progressBar);
    }

    @Override
    public void showRegistrationSuccess() {
        FragmentActivity activity = getActivity();
        // With no host activity, for example after detaching, no dialog is shown.
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "this");
            MaterialDialog dialog = new MaterialDialog(activity);
            dialog.title(Integer.valueOf(R.string.registration_complete_login_dialog_title), null);
            dialog.message(Integer.valueOf(R.string.registration_complete_login_dialog_message), null, false, 1.0f);
            dialog.positiveButton(Integer.valueOf(R.string.general_ok_btn), null, (Function1) new LoginDialogOkAction());
            // Not cancelable, so the dialog can only be left through OK, whose LoginDialogOkAction
            // opens the login screen.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public void hideProgressBar() {
        // Reverses the visibility switch in showProgressBar: the form is shown again and
        // the progress bar is gone.
        ScrollView scrollView = (ScrollView) findCachedView(ViewIds.container_sv);
        Intrinsics.checkNotNullExpressionValue(scrollView, "container_sv");
        scrollView.setVisibility(View.VISIBLE);
        View progressBar = findCachedView(ViewIds.container_pb);
        Intrinsics.checkNotNullExpressionValue(progressBar, "container_pb");
        progressBar.setVisibility(View.GONE);
    }

    // Id 0 validates the e-mail input, id 1 the password input
    public static final class InputValidator extends Lambda<Object> implements Function1<Object, Object> {
        /**
         * Shared instances handed to ViewHelpers.showErrorWhileInvalid; the id picks which check
         * invoke runs.
         */
        public static final InputValidator EMAIL_VALIDATOR = new InputValidator(0);
        public static final InputValidator PASSWORD_VALIDATOR = new InputValidator(1);
        public final int id;

        public InputValidator(int id) {
            super(1);
            this.id = id;
        }

        @Override
        public final Object invoke(Object obj) {
            // A null string is rejected with the parameter name it. An id other than 0 or 1
            // reaches default, where throw null raises a NullPointerException.
            switch (this.id) {
                case 0:
                    if (((String) obj) != null) {
                        return ViewHelpers.isValidEmail((String) obj);
                    }
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                case 1:
                    if (((String) obj) != null) {
                        return ViewHelpers.isValidPassword((String) obj);
                    }
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                default:
                    throw null;
            }
        }
    }

    /**
     * Inner rather than static so it can call navigateToLogin on the fragment that built the
     * dialog; the dialog passed in must be non-null.
     */
    public final class LoginDialogOkAction extends Lambda<Object> implements Function1<Object, Object> {
        public LoginDialogOkAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            if (((MaterialDialog) obj) != null) {
                RegisterFragment.this.navigateToLogin();
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }

    @Override
    public void showRegistrationError() {
        // Both inputs get an error text and a validator on every call, whatever caused the
        // failure; whether a field shows its error is left to showErrorWhileInvalid.
        TextInputEditText emailInput = (TextInputEditText) findCachedView(ViewIds.email_et);
        Intrinsics.checkNotNullExpressionValue(emailInput, "email_et");
        String emailError = getString(R.string.registration_email_input_error);
        Intrinsics.checkNotNullExpressionValue(emailError, "getString(R.string.registration_email_input_error)");
        ViewHelpers.showErrorWhileInvalid(emailInput, InputValidator.EMAIL_VALIDATOR, emailError);
        TextInputEditText passwordInput = (TextInputEditText) findCachedView(ViewIds.password_et);
        Intrinsics.checkNotNullExpressionValue(passwordInput, "password_et");
        String passwordError = getString(R.string.registration_password_input_error);
        Intrinsics.checkNotNullExpressionValue(passwordError, "getString(R.string.regis\u2026ion_password_input_error)");
        ViewHelpers.showErrorWhileInvalid(passwordInput, InputValidator.PASSWORD_VALIDATOR, passwordError);
    }

    @Override
    public void onError(Throwable throwable) {
        // A null throwable is rejected; without a host activity the error is dropped and no
        // message is shown.
        if (throwable != null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ErrorHandler errorDialogHelper = ErrorHandler.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(activity, "it");
                // This is the ErrorHandler from app.base, not the video presenter's class of the
                // same name.
                errorDialogHelper.showError(activity, throwable, false);
                return;
            }
            return;
        }
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        throw null;
    }
}
