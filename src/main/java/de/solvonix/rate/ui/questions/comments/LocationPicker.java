/*
 * Hosts an osmdroid map whose taps and long presses reach showLocation through a MapEventsOverlay,
 * with this activity as receiver. showLocation stores geoPoint, replaces the marker overlay and
 * enables the done button. onCreate loads the osmdroid configuration and geocodes the locale's
 * country name into lastAddress as the fallback point. It then reads the start point from intent
 * extras with that fallback and sets up overlays and zoom. A marker is shown at start only if the
 * start point differs from the fallback in both coordinates. The done button gets a
 * LocationConfirmListener, the home button calls returnResult(null), and onResume centers the map
 * on geoPoint.
 */
package de.solvonix.rate.ui.questions.comments;

import app.audio.LocationConfirmListener;
import app.base.BaseActivity;
import app.ui.ids.ViewIds;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import kotlin.jvm.internal.Intrinsics;

import de.solvonix.rate.R;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.Overlay;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.osmdroid.views.MapView;
import org.osmdroid.config.Configuration;
import org.osmdroid.config.IConfigurationProvider;
import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.gestures.RotationGestureOverlay;

import android.preference.PreferenceManager;

import androidx.appcompat.app.ActionBar;

/**
 * Lets the user place a marker on a map and returns it as "latitude;longitude" text. It returns
 * an empty string when the point matches the fallback coordinates.
 */
public final class LocationPicker extends BaseActivity implements MapEventsReceiver {

    /**
     * Starts as the intent point or the fallback and is replaced by each shown location; onResume
     * centers the map on it.
     */
    public GeoPoint geoPoint;
    /**
     * The first geocoder match for the country name, or null if that lookup failed; every fallback
     * then uses 0.0.
     */
    public Address lastAddress;
    public HashMap cachedViews;

    @Override
    public boolean singleTapConfirmedHelper(GeoPoint point) {
        showLocation(point);
        return false;
    }

    @Override
    public boolean longPressHelper(GeoPoint point) {
        showLocation(point);
        return false;
    }

    /**
     * A null point changes nothing: no marker, and the done button keeps its state.
     */
    public final void showLocation(GeoPoint point) {
        if (point != null) {
            geoPoint = point;
            final Marker marker = new Marker((MapView) this.findCachedView(ViewIds.mapView_mv));
            // Falls back to osmdroid's default marker icon when the drawable cannot be loaded.
            final Drawable icon = this.getDrawable(R.drawable.ic_location_picker_icon);
            if (icon != null) {
                marker.setIcon(icon);
            } else {
                marker.setDefaultIcon();
            }

            marker.setPosition(point);
            marker.setInfoWindow(null);

                MapView mapView = (MapView) this.findCachedView(ViewIds.mapView_mv);
                Intrinsics.checkNotNullExpressionValue(mapView, "mapView_mv");
                List<Overlay> overlays = mapView.getOverlays();

                // Replace the previously placed marker
                if(overlays.size()>2 ){
                    mapView = (MapView) this.findCachedView(ViewIds.mapView_mv);
                    Intrinsics.checkNotNullExpressionValue(mapView, "mapView_mv");
                    // onCreate adds exactly two overlays, the events overlay and the rotation
                    // overlay, so more than two means a marker from an earlier call sits last. For
                    // example, [events, rotation, marker] has size 3 and index 2 is removed before
                    // the new marker is added.
                    mapView.getOverlays().remove(overlays.size()-1 );
                }


                // The marker goes last, so the next call's remove-last step removes it.
                overlays.add(marker);

                ((MapView) this.findCachedView(ViewIds.mapView_mv)).invalidate();

                ImageButton  done_fabImb = (ImageButton) this.findCachedView(ViewIds.done_fab);
                Intrinsics.checkNotNullExpressionValue(done_fabImb, "done_fab");
                done_fabImb.setEnabled(true);
            }
    }

    /**
     * "latitude;longitude" is written only when both values differ from the fallback, which is
     * lastAddress or 0.0 when there is none. For example, latitude 52.5 and longitude 13.4 give
     * "52.5;13.4". A null point, or a point matching the fallback in either value, gives an empty
     * string. The result code is always RESULT_OK.
     */
    public final void returnResult(GeoPoint data) {
        Intent resultIntent = new Intent();
        // The comparison is Double.equals on boxed values, so it is exact. With lastAddress null,
        // a point (0.0, 5.0) matches the latitude fallback and yields an empty result, and -0.0
        // counts as different from 0.0.
        if (data != null && !Intrinsics.areEqual((Object) Double.valueOf(data.getLatitude()), (Object) Double.valueOf(lastAddress !=null ? lastAddress.getLatitude():0.0))   ) {
            if (!Intrinsics.areEqual((Object) Double.valueOf(data.getLongitude()), (Object) Double.valueOf(lastAddress !=null ? lastAddress.getLongitude():0.0))   ) {
                resultIntent.putExtra("locationResult", String.valueOf(data.getLatitude()) + ";" + String.valueOf(data.getLongitude()));
            } else {
                resultIntent.putExtra("locationResult", "");
            }
        } else {
            resultIntent.putExtra("locationResult", "");
        }

        // finish follows setResult so the caller receives this intent when the screen closes.
        this.setResult(RESULT_OK, resultIntent);
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is fetched again before each setting; any of the three steps is skipped
        // if it returns null.
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(this.getString(R.string.questions_location_picker_title));
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        }

        // The configuration is loaded from default shared preferences and given a user agent
        // before setContentView inflates the map view, so the map starts with these settings.
        IConfigurationProvider configuration  = Configuration.getInstance();
        Context ctx = this.getApplicationContext();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        configuration.load(ctx, prefs);
        configuration  = Configuration.getInstance();
        Intrinsics.checkNotNullExpressionValue(configuration, "Configuration.getInstance()");
        configuration.setUserAgentValue("de.solvonix.rate");


        this.setContentView(R.layout.location_picker_activity);

        try {
            // The geocoder call can throw, and get(0) throws on an empty result list. Both are
            // caught, leaving lastAddress null and the fallback at 0.0, 0.0.
            Geocoder geocoder = new Geocoder(this);
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
            lastAddress = geocoder.getFromLocationName(locale.getDisplayCountry(), 1).get(0);
        } catch (Exception exception) {
            timber.log.Timber.e(exception);
        }

        // Missing extras default to the fallback, so a caller that sends no location gets a start
        // point equal to the fallback, and no marker is shown below.
        this.geoPoint = (new GeoPoint(this.getIntent().getDoubleExtra("locationLatitude", lastAddress !=null ? lastAddress.getLatitude():0.0 ), this.getIntent().getDoubleExtra("locationLongitude", lastAddress !=null ? lastAddress.getLongitude():0.0) ));

        ImageButton  done_fabImb = (ImageButton) this.findCachedView(ViewIds.done_fab);
        Intrinsics.checkNotNullExpressionValue(done_fabImb, "done_fab");
        // Disabled until showLocation or the start-point check below places a point.
        done_fabImb.setEnabled(false);
        ((ImageButton) this.findCachedView(ViewIds.done_fab)).setOnClickListener(new LocationConfirmListener(this));
        ((MapView) this.findCachedView(ViewIds.mapView_mv)).setTileSource(TileSourceFactory.MAPNIK);
        ((MapView) this.findCachedView(ViewIds.mapView_mv)).setMultiTouchControls(true);
        MapView mapView  =  (MapView) this.findCachedView(ViewIds.mapView_mv);
        Intrinsics.checkNotNullExpressionValue(mapView, "mapView_mv");
            // Added before the rotation overlay; these two are the base overlays that
            // showLocation's size check counts.
            mapView.getOverlays().add(new MapEventsOverlay(this));
        mapView =  (MapView) this.findCachedView(ViewIds.mapView_mv);
        Intrinsics.checkNotNullExpressionValue(mapView, "mapView_mv");
        mapView.getOverlays().add(new RotationGestureOverlay((MapView) this.findCachedView(ViewIds.mapView_mv)));
        mapView = (MapView) this.findCachedView(ViewIds.mapView_mv);
        Intrinsics.checkNotNullExpressionValue(mapView, "mapView_mv");
        mapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
        mapView = (MapView) this.findCachedView(ViewIds.mapView_mv);
        Intrinsics.checkNotNullExpressionValue(mapView, "mapView_mv");
            // Zoom 4.0 is the view used when no start point is marked; setMinZoomLevel then stops
            // zooming out past 3.0.
            mapView.getController().setZoom(4.0);
        mapView = (MapView) this.findCachedView(ViewIds.mapView_mv);
        Intrinsics.checkNotNullExpressionValue(mapView, "mapView_mv");
        mapView.setMinZoomLevel(3.0);
        mapView = (MapView) this.findCachedView(ViewIds.mapView_mv);
        Intrinsics.checkNotNullExpressionValue(mapView, "mapView_mv");
        mapView.setTilesScaledToDpi(true);
        // Both coordinates must differ from the fallback. With fallback (51.0, 10.0), start (48.1,
        // 11.6) is marked, but (51.0, 11.6) is not, and the done button stays disabled.
        if (!Intrinsics.areEqual((Object) Double.valueOf(this.geoPoint.getLatitude()), (Object) Double.valueOf(lastAddress !=null ? lastAddress.getLatitude():0.0)) && !Intrinsics.areEqual((Object) Double.valueOf(this.geoPoint.getLongitude()), (Object) Double.valueOf(lastAddress !=null ? lastAddress.getLongitude():0.0))   ) {
            showLocation(this.geoPoint);
            mapView = (MapView) this.findCachedView(ViewIds.mapView_mv);
            Intrinsics.checkNotNullExpressionValue(mapView, "mapView_mv");
                    // Zooms to half the map's maximum zoom level, for example 10.0 if
                    // getMaxZoomLevel returned 20.0.
                    mapView.getController().setZoom(((MapView) this.findCachedView(ViewIds.mapView_mv)).getMaxZoomLevel() / 2.0);
            done_fabImb = (ImageButton) this.findCachedView(ViewIds.done_fab);
            Intrinsics.checkNotNullExpressionValue(done_fabImb, "done_fab");
            done_fabImb.setEnabled(true);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item makes checkNotNullParameter throw; a non-home item goes to the base class.
        if (item!=null) {
            if(item.getItemId() == android.R.id.home) {
                // Closing through home passes null, so the result is an empty string that is still
                // sent with RESULT_OK.
                returnResult(null);
               return  true;
            }

            return super.onOptionsItemSelected(item);
        } else {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
    }

    @Override
    public void onPause() {
        // The MapView is paused and resumed together with the activity, as osmdroid expects.
        super.onPause();
        ((MapView) this.findCachedView(ViewIds.mapView_mv)).onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MapView) this.findCachedView(ViewIds.mapView_mv)).onResume();
        ((MapView) this.findCachedView(ViewIds.mapView_mv)).getController().setCenter(this.geoPoint);
    }

    /**
     * Lazy id-to-View cache shared by every map and button lookup in this class; a null from
     * findViewById is looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }
}
