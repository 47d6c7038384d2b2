package de.solvonix.rate.ui.login.forgotPassword;

import app.ui.forgotpassword.ForgotPasswordPresenter;

import android.content.ComponentCallbacks;

import b0.r.b.a_2;
import b0.r.c.j;
import b0.r.c.r;

/**
 * Lazily resolves the {@link ForgotPasswordPresenter} from the dependency container.
 */
public final class PresenterProvider extends j implements a_2 {

    public final ComponentCallbacks callbacks;

    public final f0.d.b.l.a_2 qualifier;

    public final a_2 parameters;

    /**
     * Invoke the Function.
     *
     */
    @Override
    public final Object a() {
        ComponentCallbacks receiver = callbacks;
        // Each call does a new lookup of ForgotPasswordPresenter in the container reached from
        // callbacks. It passes qualifier and parameters unchanged, and either may be null.
        return a0.b.x.a_2.a(receiver).b.a(r.a(ForgotPasswordPresenter.class), qualifier, parameters);
    }

    public PresenterProvider(ComponentCallbacks callbacks, f0.d.b.l.a_2 qualifier, a_2 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
