/*
 * Runs the capture activity with Google Play services reported as available, so the vision-based
 * BarcodeCaptureFragment is placed in the container. Codes are fed from a simulated camera set
 * through CaptureDevice. screen() grants camera permission, starts the activity for a capture
 * type, and asserts which fragment was chosen before returning the controller. One test checks
 * which barcode formats end the scan for each capture type. The other drives pause, stop and
 * restart and counts the surface callbacks.
 */
package pl.zallavan.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import app.capture.CameraStandIn;
import app.capture.CaptureDevice;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;
import pl.zallavan.barcode.v2.BarcodeCaptureFragment;
import pl.zallavan.barcode.v2.CaptureType;
import pl.zallavan.barcode.v2.ZallavanCaptureV2Activity;

/** The barcode screen with Play services present, as on most phones: the vision scanner (BarcodeCaptureFragment). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BarcodeCaptureFragmentTest.PlayServicesPresent.class)
public class BarcodeCaptureFragmentTest {

    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    @After
    public void noCamera() {
        // CaptureDevice holds the camera statically, so leaving it set would feed the next test's
        // screen.
        CaptureDevice.setStandIn(null);
    }

    @Test
    public void eanScreenReadsOnlyTheOneDimensionalCodes() {
        // An EAN-13 ends the scan; a QR code (vision format 256) in front of the camera does not,
        // but it does on the loyalty-card screen.
        CaptureDevice.setStandIn(new CameraStandIn("5901234123457", 32, null));
        // Finishing means the screen accepted the code and closed.
        assertTrue(screen(CaptureType.EanCaptureType.INSTANCE).get().isFinishing());
        CaptureDevice.setStandIn(new CameraStandIn("https://www.shop.example/101", 256, null));
        // The EAN screen keeps scanning past a QR code, while the loyalty-card screen accepts the
        // same camera.
        assertFalse(screen(CaptureType.EanCaptureType.INSTANCE).get().isFinishing());
        assertTrue(screen(CaptureType.LoyaltyCardsCaptureType.INSTANCE).get().isFinishing());
    }

    @Test
    public void pauseAndResumeKeepOneCamera() {
        ActivityController<ZallavanCaptureV2Activity> screen = screen(CaptureType.EanCaptureType.INSTANCE);
        SurfaceView surface = screen.get().findViewById(pl.zallavan.scanner.R.id.capture_barcode_surface);
        // Counting the callbacks on the surface's holder shows whether resuming registered the
        // fragment again.
        FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // A dialog covers the screen: the surface stays.
        screen.pause().resume();
        // Runs work posted by resume before counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, holder.getCallbacks().size());
        // The user leaves the app, whose surface is destroyed, and comes back.
        screen.pause().stop();
        // Iterates over a copy, so a callback that removes itself in surfaceDestroyed does not
        // disturb the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) callback.surfaceDestroyed(holder);
        screen.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Still exactly one after the restart: the old registration was not left beside a new one.
        assertEquals(1, holder.getCallbacks().size());
    }

    private static ActivityController<ZallavanCaptureV2Activity> screen(CaptureType type) {
        // Granted before launch so the screen has camera permission during setup.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZallavanCaptureV2Activity.class)
                .putExtra(ZallavanCaptureV2Activity.STARTING_CAPTURE_TYPE, type);
        // setup() takes the activity through create, start, resume and visible.
        ActivityController<ZallavanCaptureV2Activity> screen = Robolectric.buildActivity(ZallavanCaptureV2Activity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Fails at once if Play services detection picked a different fragment.
        assertTrue(screen.get().getSupportFragmentManager().findFragmentById(pl.zallavan.scanner.R.id.fragment_container) instanceof BarcodeCaptureFragment);
        return screen;
    }
}
