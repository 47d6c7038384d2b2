/*
 * Runs the registration screen: the register button passes the entered email and password to the
 * lazily resolved presenter, and the password field gets a RegistrationEditorActionListener. The
 * presenter reports back through the RegistrationView methods here, which swap the form for a
 * progress view, show a success dialog that leads to the login screen, or attach validation errors
 * to the two input fields. All view access goes through findCachedViewById, which keeps each found
 * view in a map so later calls skip the lookup.
 */
package de.solvonix.rate.ui.registration;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.ids.ViewIds;
import app.base.ErrorHandler;
import app.base.PresenterActivity;
import app.ui.registration.RegistrationEditorActionListener;
import app.ui.registration.RegistrationPresenter;
import app.ui.registration.RegistrationView;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.LazyKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import de.solvonix.rate.R;
import de.solvonix.rate.ui.login.LoginActivity;

import java.util.HashMap;

import com.afollestad.materialdialogs.MaterialDialog;
import app.ui.extensions.ViewHelpers;

public final class RegistrationActivity extends PresenterActivity<RegistrationPresenter> implements RegistrationView
{
    public HashMap viewCache;

    /**
     * The presenter is resolved on first access through RegistrationPresenterProvider, with no qualifier and
     * no parameters.
     */
    public final Lazy registrationPresenter = LazyKt.lazy(new RegistrationPresenterProvider(this, null, null));

    @Override
    public RegistrationPresenter getPresenter()
    {
        // Resolves the presenter on the first call and returns that same instance afterwards.
        return (RegistrationPresenter) registrationPresenter.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findCachedViewById call, since lookups search this
        // content.
        setContentView(R.layout.register_page);

        ((TextView) findCachedViewById(ViewIds.privacy_tv)).setMovementMethod(LinkMovementMethod.getInstance());

        ((MaterialButton) findCachedViewById(ViewIds.register_btn)).setOnClickListener(view -> getPresenter().register(
            ((TextInputEditText) findCachedViewById(ViewIds.email_et)).getText().toString(),
            ((TextInputEditText) findCachedViewById(ViewIds.password_et)).getText().toString()));

        ((TextInputEditText) findCachedViewById(ViewIds.password_et))
            .setOnEditorActionListener(new RegistrationEditorActionListener(this));

        ((TextView) findCachedViewById(ViewIds.login_btn)).setOnClickListener(view -> openLoginScreen());
    }

    @Override
    public void onError(Throwable throwable)
    {
        ErrorHandler.INSTANCE.showError(this, throwable, false);
    }

    @Override
    public void showProgressBar()
    {
        ((ScrollView) findCachedViewById(ViewIds.container_sv)).setVisibility(View.GONE);
        // Form and progress view are toggled in opposite directions; hideProgressBar reverses
        // both.
        findCachedViewById(ViewIds.container_pb).setVisibility(View.VISIBLE);
        ViewHelpers.hideKeyboard(findCachedViewById(ViewIds.container_pb));
    }

    @Override
    public void hideProgressBar()
    {
        ((ScrollView) findCachedViewById(ViewIds.container_sv)).setVisibility(View.VISIBLE);
        findCachedViewById(ViewIds.container_pb).setVisibility(View.GONE);
    }

    @Override
    public void showRegistrationSuccess()
    {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.title(Integer.valueOf(R.string.registration_complete_login_dialog_title), null);
        dialog.message(Integer.valueOf(R.string.registration_complete_login_dialog_message), null,
            false, 1.0f);
        dialog.positiveButton(Integer.valueOf(R.string.general_ok_btn), null, it -> {
            openLoginScreen();
            return Unit.INSTANCE;
        });

        // Back press and outside touches cannot dismiss the dialog, so OK is the only way out, and
        // it opens the login screen.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void showRegistrationError()
    {
        // Each field is paired with its own validator and error text: the email field gets the
        // type 0 instance and the password field the type 1 instance.
        ViewHelpers.showErrorWhileInvalid((TextInputEditText) findCachedViewById(ViewIds.email_et), InputValidator.emailValidator,
            getString(R.string.registration_email_input_error));

        ViewHelpers.showErrorWhileInvalid((TextInputEditText) findCachedViewById(ViewIds.password_et), InputValidator.passwordValidator,
            getString(R.string.registration_password_input_error));
    }

    public final void openLoginScreen()
    {
        // NEW_TASK with CLEAR_TASK finishes every activity in the current task before login
        // starts, so back from login does not return here.
        Intent intent = new Intent(this, LoginActivity.class)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    // Looks views up once and keeps them by id
    public View findCachedViewById(int id)
    {
        // The map is created on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        // A null result is stored as null, so a view that is not found is looked up again on the
        // next call with that id.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
