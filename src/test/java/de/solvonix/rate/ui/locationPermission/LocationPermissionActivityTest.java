/*
 * Drives the location-permission screen under Robolectric and checks which activity it starts
 * next. Each test gets its own activity from the field initializer, clicks one of its two buttons
 * and reads the next started intent from the activity's shadow. In the permission case a denial is
 * fed back through onRequestPermissionsResult, which shows that the answer, and not the grant, is
 * what moves the screen on.
 */
package de.solvonix.rate.ui.locationPermission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import app.ui.ids.ViewIds;
import de.solvonix.rate.AppTestRule;
import de.solvonix.rate.ui.home.HomeActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The location screen after the wizard: deny opens Home; allow asks for the permission, and its answer opens Home. */
@RunWith(RobolectricTestRunner.class)
public class LocationPermissionActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    /**
     * The activity is built, created, started and resumed when the test instance is constructed,
     * so every test method works on a new activity.
     */
    private final LocationPermissionActivity activity = Robolectric.buildActivity(LocationPermissionActivity.class).setup().get();

    private void assertHomeOpened() {
        // getNextStartedActivity removes the intent it returns from the shadow's queue. If nothing
        // was started, this line throws a NullPointerException instead of failing the assertion.
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void denyOpensHome() {
        activity.findViewById(ViewIds.deny_btn).performClick();
        assertHomeOpened();
    }

    @Test
    public void allowRequestsThePermissionAndAnyAnswerOpensHome() {
        activity.findViewById(ViewIds.allow_btn).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);
        // Robolectric records the system permission prompt as a started activity with this action.
        // That intent is taken off the queue here, so the Home check below reads the intent that
        // follows it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        // PERMISSION_DENIED is passed to show that Home opens even when the permission is refused.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertHomeOpened();
    }

    @Test
    public void allowWithThePermissionAlreadyGrantedOpensHome() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.findViewById(ViewIds.allow_btn).performClick();
        // Null means no request was made at all, because the application already held the grant.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertHomeOpened();
    }
}
