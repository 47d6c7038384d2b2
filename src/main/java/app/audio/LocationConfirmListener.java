/*
 * Sends a location picker's current geoPoint back through its returnResult when the confirm view
 * is clicked.
 */
package app.audio;

import android.view.View;

import de.solvonix.rate.ui.questions.comments.LocationPicker;

/**
 * A listener for the confirm locations button
 */
public final class LocationConfirmListener implements View.OnClickListener {

    public final LocationPicker picker;

    public LocationConfirmListener(LocationPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        // geoPoint is read at click time.
        picker.returnResult(picker.geoPoint);
    }
}
