/*
 * Presenter of the location permission screen; PermissionButtonListener reaches its view through
 * getView.
 */
package de.solvonix.rate.ui.locationPermission;

import app.base.BasePresenter;

public final class LocationPermissionPresenter extends BasePresenter<LocationPermissionView> {

    /**
     * Nothing runs on attach; this presenter starts no work.
     */
    @Override
    public void initializeView() {

    }
}
