/*
 * openHome leaves the screen, and checkLocationPermission returns true when Home may open at once.
 */
package de.solvonix.rate.ui.locationPermission;

/**
 * Contract the location permission presenter drives; the permission check is reported by the view.
 */
public interface LocationPermissionView {
    void openHome();
    boolean checkLocationPermission();
}
