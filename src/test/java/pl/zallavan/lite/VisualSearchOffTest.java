/*
 * Checks that the scanner's visual-search button only shows a toast when the config's
 * IsVisualSearchEnabled flag is false. Before any test, the class writes a copy of the default API
 * data with that flag turned off to a temp file, serves it from its own server, and points the app
 * at that server through a system property. The test reuses CaptureFlowTest's helpers to open the
 * main screen, wait for the feature flags, and go from the scanner link to the capture screen.
 */
package pl.zallavan.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import app.capture.CameraStandIn;
import androidx.fragment.app.Fragment;
import app.capture.CaptureDevice;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import pl.zallavan.barcode.v2.ZallavanCaptureV2Activity;
import stub.ShopApiServer;

/** Visual search follows the config's IsVisualSearchEnabled: here the API's config turns it off. */
@RunWith(RobolectricTestRunner.class)
public class VisualSearchOffTest {

    private static ShopApiServer api;

    /** A stand-in whose config has the flag off; the Application fetches the config before each test. */
    @BeforeClass
    public static void startApi() throws Exception {
        // The default data is parsed as JSON so that only the one flag changes and the rest of the
        // config stays as served everywhere else.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(ShopApiServer.DEFAULT_DATA), StandardCharsets.UTF_8)).getAsJsonObject();
        data.getAsJsonObject("config").getAsJsonObject("FeatureFlags").addProperty("IsVisualSearchEnabled", false);
        // The temp file is removed when the JVM exits, not when the class finishes.
        Path file = Files.createTempFile("shop", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the server pick a free port; baseUrl then reports the port actually bound.
        api = ShopApiServer.launch(0, file);
        // Must be set before the first launch, because the Application reads it when it fetches
        // the config.
        System.setProperty("zallavan.api.url", api.baseUrl());
    }

    @AfterClass
    public static void stopApi() {
        api.stop();
        // Clears the camera device the test installed, so other classes get the default capture
        // device.
        CaptureDevice.setStandIn(null);
    }

    @Test
    public void visualHolderShowsTheToastAndKeepsTheBarcodeScreen() {
        WebViewActivity main = CaptureFlowTest.mainScreen();
        // The flags must be loaded before the click; otherwise the toast could come from a missing
        // config rather than from the flag being off.
        CaptureFlowTest.awaitFeatureFlags(main);
        CaptureDevice.setStandIn(new CameraStandIn(null, 0, null));
        BarcodeLauncherActivity launcher = CaptureFlowTest.startLauncher(CaptureFlowTest.openScannerLink(main));
        // The launcher starts the capture screen for a result; that same intent is used to build a
        // real ZallavanCaptureV2Activity.
        IntentForResult capture = shadowOf(launcher).getNextStartedActivityForResult();
        ZallavanCaptureV2Activity screen = Robolectric.buildActivity(ZallavanCaptureV2Activity.class, capture.intent).setup().get();
        CaptureFlowTest.idle();
        // The fragment shown before the click, kept so identity can be compared afterwards.
        Fragment barcode = screen.getSupportFragmentManager().findFragmentById(pl.zallavan.scanner.R.id.fragment_container);

        screen.findViewById(pl.zallavan.scanner.R.id.capture_via_visual_holder).performClick();
        CaptureFlowTest.idle();
        assertEquals(screen.getString(pl.zallavan.scanner.R.string.feature_not_available_now), ShadowToast.getTextOfLatestToast());
        // assertSame requires the very same fragment instance, so even a replacement by a new
        // barcode fragment would fail.
        assertSame(barcode, screen.getSupportFragmentManager().findFragmentById(pl.zallavan.scanner.R.id.fragment_container));
        assertFalse(screen.isFinishing());
    }
}
