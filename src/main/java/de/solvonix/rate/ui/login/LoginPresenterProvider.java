package de.solvonix.rate.ui.login;

import app.ui.login.LoginPresenter;

import android.content.ComponentCallbacks;

import b0.r.b.a_2;
import b0.r.c.j;
import b0.r.c.r;

import kotlin.jvm.functions.Function0;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Resolves a LoginPresenter by its class through the container reached from the stored callbacks.
 * LoginActivity passes null for both qualifier and parameters.
 */
public final class LoginPresenterProvider extends j implements a_2 {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final a_2 parameters;

    @Override
    public final Object a() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        Qualifier presenterQualifier = this.qualifier;
        a_2 presenterParameters = this.parameters;
        return ComponentCallbackExtKt.getKoin(componentCallbacks).getRootScope().get(r.a(LoginPresenter.class), presenterQualifier, (Function0) presenterParameters);
    }

    public LoginPresenterProvider(ComponentCallbacks callbacks, Qualifier qualifier, a_2 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
