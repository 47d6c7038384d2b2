/*
 * Koin definition that produces a location permission presenter with no dependencies.
 */
package app.di;

import de.solvonix.rate.ui.locationPermission.LocationPermissionPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Koin definition creating the {@link LocationPermissionPresenter}, the location permission screen's presenter.
 */
public final class LocationPermissionPresenterDefinition extends Lambda implements Function2 {
    /**
     * Stateless, so one instance is enough.
     */
    public static final LocationPermissionPresenterDefinition INSTANCE = new LocationPermissionPresenterDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        // Scope and parameters are both ignored, and every call returns a new presenter.
        return new LocationPermissionPresenter();
    }

    public LocationPermissionPresenterDefinition() {
        super(2);
    }
}
