/*
 * Shows a location permission screen and moves to the home screen once the system permission
 * request reports back. The allow and deny buttons get PermissionButtonListener instances tagged 0
 * and 1. checkLocationPermission asks PermissionHelper using request code 102, and
 * onRequestPermissionsResult matches that code to open home through the presenter's view. The
 * presenter comes lazily from Koin through LocationPermissionPresenterProvider, and view lookups
 * are cached in viewCache.
 */
package de.solvonix.rate.ui.locationPermission;

import app.ui.ids.ViewIds;
import app.base.PresenterActivity;
import app.permission.PermissionHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.google.android.material.button.MaterialButton;

import de.solvonix.rate.R;
import de.solvonix.rate.ui.home.HomeActivity;

import java.util.HashMap;

public final class LocationPermissionActivity extends PresenterActivity<LocationPermissionPresenter> implements LocationPermissionView {

    public static final KProperty[] delegatedProperties;
    public HashMap viewCache;
    public final Lazy presenterDelegate;

    static {
        PropertyReference1Impl presenterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LocationPermissionActivity.class), "locationPermissionPresenter",
                "getLocationPermissionPresenter()Lde/solvonix/rate/ui/locationPermission/LocationPermissionPresenter;");
        delegatedProperties = new KProperty[]{presenterProperty};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the button lookups that follow.
        this.setContentView(R.layout.location_activity);
        ((MaterialButton) this.findCachedView(ViewIds.allow_btn)).setOnClickListener(new PermissionButtonListener(0, this));
        ((MaterialButton) this.findCachedView(ViewIds.deny_btn)).setOnClickListener(new PermissionButtonListener(1, this));
    }

    /**
     * Static access to the lazily created presenter, reading the same delegate as getPresenter.
     */
    public static final LocationPermissionPresenter presenterOf(LocationPermissionActivity activity) {
        return activity.getLocationPermissionPresenter();
    }

    public final LocationPermissionPresenter getLocationPermissionPresenter() {
        Lazy delegate = this.presenterDelegate;
        KProperty property = delegatedProperties[0];
        return (LocationPermissionPresenter) delegate.getValue();
    }

    @Override
    public LocationPermissionPresenter getPresenter() {
        return this.getLocationPermissionPresenter();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both arrays must be non-null; either one null ends in an exception before the base class
        // sees the result.
        if (permissions != null) {
            if (grantResults != null) {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                // grantResults is not inspected, so home opens for code 102 whether or not the
                // permission was granted. Other codes only reach the base class.
                if (requestCode == 102) {
                    // Calls openHome on the view the presenter holds, not directly on this
                    // activity.
                    this.getLocationPermissionPresenter().getView().openHome();
                }
            } else {
                Intrinsics.checkNotNullParameter(grantResults, "grantResults");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(permissions, "permissions");
            throw null;
        }
    }

    @Override
    public void openHome() {
        Intent homeIntent = new Intent(this, HomeActivity.class);
        // This screen and everything below it leave the back stack.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Intrinsics.checkNotNullExpressionValue(homeIntent, "Intent(this, HomeActivit…FLAG_ACTIVITY_CLEAR_TASK)");
        this.startActivity(homeIntent);
    }

    @Override
    public boolean checkLocationPermission() {
        // Passes 102, the code onRequestPermissionsResult waits for. Changing one without the
        // other stops home from opening after the request.
        return PermissionHelper.INSTANCE.requestLocationPermission(this, 102);
    }

    /**
     * findViewById runs only when no non-null view is stored for the ID; later calls return the
     * cached view.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    public LocationPermissionActivity() {
        // The presenter is fetched from Koin on first read, with no qualifier or parameters.
        this.presenterDelegate = LazyKt.lazy(new LocationPermissionPresenterProvider(this, null, null));
    }


}
