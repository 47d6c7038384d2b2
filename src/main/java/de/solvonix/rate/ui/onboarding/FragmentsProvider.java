/*
 * Resolves an ArrayList from the Koin root scope of the given component, using the stored
 * qualifier and parameters. OnboardingActivity wraps it in lazy, so the lookup happens only when
 * the list is first read.
 */
package de.solvonix.rate.ui.onboarding;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import java.util.ArrayList;

public final class FragmentsProvider extends Lambda<Object> implements Function0<Object> {

    public final ComponentCallbacks callbacks;

    public final Qualifier qualifier;

    public final Function0<Object> parameters;

    /**
     * Invoke the Function.
     *
     * @return the return value of the invoked Function.
     */
    @Override
    public final Object invoke() {
        ComponentCallbacks receiver = callbacks;
        // The result is not cached here; caching comes from the Lazy that wraps this function.
        // Each invoke asks Koin again.
        return ComponentCallbackExtKt.getKoin(receiver).getRootScope().get(Reflection.getOrCreateKotlinClass(ArrayList.class), qualifier, (Function0) parameters);
    }

    public FragmentsProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0<Object> parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
