/*
 * Checks where LocationFinder gets its fix. The location permission is granted and the network
 * provider enabled on the shadow LocationManager. A new finder has no cached fix, so it returns
 * null. A fix passed to the finder's own onLocationChanged callback is then kept and returned.
 */
package pl.zallavan.model.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

/** The location header's source: a cached fix, else one that its own request brings. */
@RunWith(RobolectricTestRunner.class)
public class LocationFinderTest {
    @Test
    public void fixFromItsOwnRequestIsKept() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting the permission and enabling the provider lets the finder get as far as asking
        // for an update, so the null below comes only from the empty cache.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager manager = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        LocationFinder finder = new LocationFinder(app);
        assertNull(finder.getLocation());

        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(50.06);
        fix.setLongitude(19.94);
        fix.setTime(System.currentTimeMillis());
        // The provider answers the single update; the platform's cache stays empty.
        finder.onLocationChanged(fix);
        // A delta of 0.0 requires exactly the latitude that was put in.
        assertEquals(50.06, finder.getLocation().getLatitude(), 0.0);
    }
}
