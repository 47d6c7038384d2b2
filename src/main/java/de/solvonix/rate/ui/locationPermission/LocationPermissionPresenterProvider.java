package de.solvonix.rate.ui.locationPermission;

import app.ui.welcome.WelcomePresenter;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import b0.r.b.a_2;
import b0.r.c.j;
import b0.r.c.r;

/**
 * Resolves a LocationPermissionPresenter by its class through the container reached from the
 * stored callbacks. LocationPermissionActivity passes null for both qualifier and parameters.
 */
public final class LocationPermissionPresenterProvider extends j implements a_2 {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final a_2 parameters;

    @Override
    public final Object a() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        Qualifier presenterQualifier = this.qualifier;
        a_2 presenterParameters = this.parameters;
        return ComponentCallbackExtKt.getKoin(componentCallbacks).getRootScope().get(r.a(WelcomePresenter.class), presenterQualifier, (kotlin.jvm.functions.Function0) presenterParameters);
    }

    public LocationPermissionPresenterProvider(ComponentCallbacks callbacks, Qualifier qualifier, a_2 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
