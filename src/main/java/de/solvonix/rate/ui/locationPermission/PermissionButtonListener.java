/*
 * One listener class serves both buttons, told apart by id; on each click it reaches the view
 * through the activity's presenter.
 */
package de.solvonix.rate.ui.locationPermission;

import android.view.View;


/**
 * The location screen's buttons: 0 allow requests the permission and opens Home at once when it is
 * already granted (otherwise the request's result opens it), 1 deny opens Home.
 */
public final class PermissionButtonListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public PermissionButtonListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void onClick(View it) {
        // target must be a LocationPermissionActivity, or this cast throws ClassCastException on
        // the click.
        LocationPermissionView view = LocationPermissionActivity.presenterOf((LocationPermissionActivity) target).getView();
        // For id 1 the short-circuit skips the check entirely; for any other id,
        // checkLocationPermission runs and Home opens only if it returns true.
        if (id == 1 || view.checkLocationPermission()) {
            view.openHome();
        }
    }
}
