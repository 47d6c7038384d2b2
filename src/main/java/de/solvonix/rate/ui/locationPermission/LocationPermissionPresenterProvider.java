package de.solvonix.rate.ui.locationPermission;

import app.core.rate.ui.location.LocationPermissionPresenter;

import android.content.ComponentCallbacks;

import b0.r.b.a_2;
import b0.r.c.j;
import b0.r.c.r;

/**
 * Resolves a LocationPermissionPresenter by its class through the container reached from the
 * stored callbacks. LocationPermissionActivity passes null for both qualifier and parameters.
 */
public final class LocationPermissionPresenterProvider extends j implements a_2 {
    public final ComponentCallbacks callbacks;
    public final f0.d.b.l.a_2 qualifier;
    public final a_2 parameters;

    @Override
    public final Object a() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        f0.d.b.l.a_2 presenterQualifier = this.qualifier;
        a_2 presenterParameters = this.parameters;
        return a0.b.x.a_2.a(componentCallbacks).b.a(r.a(LocationPermissionPresenter.class), presenterQualifier, presenterParameters);
    }

    public LocationPermissionPresenterProvider(ComponentCallbacks callbacks, f0.d.b.l.a_2 qualifier, a_2 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
