/*
 * Resolves a LoginPresenter from the root scope of the Koin instance reached through the given
 * ComponentCallbacks, using the stored qualifier and parameters. LoginActivity wraps one in a
 * Lazy, so invoke runs on the first presenter read rather than at construction.
 */
package de.solvonix.rate.ui.login;

import app.ui.login.LoginPresenter;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class LoginPresenterProvider extends Lambda<Object> implements Function0<Object> {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0<Object> parameters;

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        Qualifier presenterQualifier = this.qualifier;
        Function0<Object> presenterParameters = this.parameters;
        // Each invoke asks Koin again; how LoginPresenter is declared in Koin decides whether a
        // new object results.
        return ComponentCallbackExtKt.getKoin(componentCallbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(LoginPresenter.class), presenterQualifier, (Function0) presenterParameters);
    }

    /**
     * super(0) declares the zero arity of Function0, and the null qualifier and parameters go
     * straight to Koin.
     */
    public LoginPresenterProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0<Object> parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
