package de.solvonix.rate.ui.login.forgotPassword;

import app.ui.forgotpassword.ForgotPasswordPresenter;

import android.content.ComponentCallbacks;

import b0.r.b.a_2;
import b0.r.c.j;
import b0.r.c.r;

import kotlin.jvm.functions.Function0;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Lazily resolves the {@link ForgotPasswordPresenter} from the dependency container.
 */
public final class PresenterProvider extends j implements a_2 {

    public final ComponentCallbacks callbacks;

    public final Qualifier qualifier;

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
        return ComponentCallbackExtKt.getKoin(receiver).getRootScope().get(r.a(ForgotPasswordPresenter.class), qualifier, (Function0) parameters);
    }

    public PresenterProvider(ComponentCallbacks callbacks, Qualifier qualifier, a_2 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
