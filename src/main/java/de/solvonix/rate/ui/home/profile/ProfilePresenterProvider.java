/*
 * Resolves a ProfilePresenter from the root scope of the Koin instance reached through the given
 * ComponentCallbacks, using the stored qualifier and parameters. ProfileActivity wraps one of
 * these in a Lazy, so invoke runs on the first presenter read, not when the activity is built.
 */
package de.solvonix.rate.ui.home.profile;

import app.profile.presenter.ProfilePresenter;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ProfilePresenterProvider extends Lambda<Object> implements Function0<Object> {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0<Object> parameters;

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        Qualifier presenterQualifier = this.qualifier;
        Function0<Object> presenterParameters = this.parameters;
        // Each invoke asks Koin again; whether that yields a new object depends on how
        // ProfilePresenter is declared in Koin.
        return ComponentCallbackExtKt.getKoin(componentCallbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(ProfilePresenter.class), presenterQualifier, (Function0) presenterParameters);
    }

    /**
     * super(0) declares the zero arity of Function0. Null qualifier and parameters are passed
     * straight through to Koin.
     */
    public ProfilePresenterProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0<Object> parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
