/*
 * A Kotlin Function0 written in Java. It stores a component, a qualifier and a parameter factory,
 * and its invoke resolves ForgotPasswordPresenter from Koin with them.
 */
package de.solvonix.rate.ui.login.forgotPassword;

import app.ui.forgotpassword.ForgotPasswordPresenter;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Lazily resolves the {@link ForgotPasswordPresenter} from the dependency container.
 */
public final class ForgotPasswordPresenterProvider extends Lambda<Object> implements Function0<Object> {

    /**
     * The Android component whose Koin instance invoke looks up; it is kept for every call.
     */
    public final ComponentCallbacks callbacks;

    /**
     * Chooses among several ForgotPasswordPresenter definitions; null selects the one without a
     * qualifier.
     */
    public final Qualifier qualifier;

    /**
     * The factory of the presenter's definition parameters, handed to Koin unchanged.
     */
    public final Function0<Object> parameters;

    /**
     * Invoke the Function.
     *
     */
    @Override
    public final Object invoke() {
        ComponentCallbacks receiver = callbacks;
        // Each call does a new lookup of ForgotPasswordPresenter in the container reached from
        // callbacks. It passes qualifier and parameters unchanged, and either may be null.
        return ComponentCallbackExtKt.getKoin(receiver).getRootScope().get(Reflection.getOrCreateKotlinClass(ForgotPasswordPresenter.class), qualifier, (Function0) parameters);
    }

    public ForgotPasswordPresenterProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0<Object> parameters) {
        // Lambda's constructor takes the arity, which is 0 because invoke takes no arguments.
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
