/*
 * A Kotlin function object without arguments that resolves RegistrationPresenter from Koin on
 * every invoke, using the component, qualifier and parameters given at construction.
 */
package de.solvonix.rate.ui.registration;

import android.content.ComponentCallbacks;

import app.ui.registration.RegistrationPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Raw Lambda and Function0 types, so invoke returns Object and callers must cast the result to
 * RegistrationPresenter.
 */
public final class RegistrationPresenterProvider extends Lambda implements Function0 {
    /**
     * Source of the Koin instance; getKoin reads it from this Android component on every invoke.
     */
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public RegistrationPresenterProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        // The zero is the arity: invoke takes no arguments.
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    // Resolves the registration presenter for the given component
    @Override
    public final Object invoke() {
        // The presenter is looked up by its Kotlin class, using the stored qualifier and
        // parameters. RegistrationActivity passes null for both.
        return ComponentCallbackExtKt.getKoin(this.callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(RegistrationPresenter.class), qualifier, parameters);
    }
}
