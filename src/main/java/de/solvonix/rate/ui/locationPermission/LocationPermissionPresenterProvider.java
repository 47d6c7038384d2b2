/*
 * Resolves a LocationPermissionPresenter from the root scope of the Koin instance reached through
 * the given ComponentCallbacks, using the stored qualifier and parameters.
 * LocationPermissionActivity wraps one in a Lazy, so invoke runs on the first presenter read, not
 * at construction.
 */
package de.solvonix.rate.ui.locationPermission;


import android.content.ComponentCallbacks;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LocationPermissionPresenterProvider extends Lambda<Object> implements Function0<Object> {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0<Object> parameters;

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        Qualifier presenterQualifier = this.qualifier;
        Function0<Object> presenterParameters = this.parameters;
        // Each invoke asks Koin again; how LocationPermissionPresenter is declared in Koin decides
        // whether a new object results.
        return ComponentCallbackExtKt.getKoin(componentCallbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(LocationPermissionPresenter.class), presenterQualifier, (kotlin.jvm.functions.Function0) presenterParameters);
    }

    /**
     * super(0) declares the zero arity of Function0. Null qualifier and parameters are handed
     * unchanged to Koin.
     */
    public LocationPermissionPresenterProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0<Object> parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
