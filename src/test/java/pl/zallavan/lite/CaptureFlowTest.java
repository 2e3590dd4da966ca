/*
 * Drives the barcode and visual-search flow end to end under Robolectric. Each activity is built
 * by hand, and results are passed between them with receiveResult in the order the system would
 * deliver them. Helpers open the scanner link from the main WebView, start BarcodeLauncherActivity
 * from the recorded intent, run the capture screen against a simulated camera, and return results
 * to the main screen. The API server is started once and shared; tests note its request count
 * before acting and read only calls recorded after that. Background work is awaited by idling the
 * main looper until a condition holds, and the camera is cleared after every test.
 */
package pl.zallavan.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.capture.CameraStandIn;
import app.capture.CaptureDevice;
import com.canhub.cropper.CropImageView;
import com.google.gson.JsonParser;
import contexts.FeatureFlagsHandlerImpl;
import imageedit.ImageEditBundle;
import imageedit.ImageEditorSettings;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import pl.zallavan.R;
import pl.zallavan.barcode.v2.ZallavanCaptureV2Activity;
import pl.zallavan.imageeditor.ImageEditActivity;
import stub.ShopApiServer;
import testing.DecodingMediaStore;
import testing.MainLooper;

/**
 * The capture flow as the app joins it: the main screen opens BarcodeLauncherActivity (1100), which
 * starts the capture screen (1200); results travel back as the system would deliver them. The camera
 * is the CaptureDevice stand-in; the lookups reach the shop API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DecodingMediaStore.class)
public class CaptureFlowTest {

    /**
     * Shared by all tests and never reset; apiCallsSince relies on the recorded list only growing.
     */
    private static ShopApiServer api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = testing.ShopApi.server();
    }

    @After
    public void noCamera() {
        // CaptureDevice holds its camera statically; clearing it keeps one test's codes out of the
        // next test.
        CaptureDevice.setStandIn(null);
    }

    @Test
    public void scannerLinkScanLoadsFirstProductPage() throws Exception {
        WebViewActivity main = mainScreen();
        // The request count before acting; later calls are read from this index onward.
        int before = api.requests().size();
        IntentForResult scan = openScannerLink(main);
        BarcodeLauncherActivity launcher = scanWith(scan, new CameraStandIn("5901234123457", 32, null));

        // The launcher must have resolved the code and finished with RESULT_OK before the main
        // screen receives its result.
        assertEquals(Activity.RESULT_OK, shadowOf(launcher).getResultCode());
        returnResult(main, scan, launcher);
        assertEquals("https://www.shop.example/101", loadedUrl(main));
        // The EAN lookup must appear among the calls made after the mark.
        assertTrue(apiCallsSince(before).contains("GET v1/products/ean/5901234123457"));
    }

    @Test
    public void loyaltyCardGoesBackToThePage() throws Exception {
        WebViewActivity main = mainScreen();
        int before = api.requests().size();
        ((app.webbridge.BarcodeBridge) shadowOf(webView(main)).getJavascriptInterface("ScannerInterface")).open();
        IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1100, scan.requestCode);
        // A CODE_128 card (vision format 1): its code and the page's type 5 go to onCodeScanned.
        BarcodeLauncherActivity launcher = scanWith(scan, new CameraStandIn("CARD \"42\"", 1, null));

        returnResult(main, scan, launcher);
        // The quotes in the code are escaped inside the JavaScript string literal, so CARD "42"
        // arrives as "CARD \"42\"".
        assertEquals("onCodeScanned(\"CARD \\\"42\\\"\", 5)", shadowOf(webView(main)).getLastEvaluatedJavascript());
        // A loyalty card never triggers the product lookup by EAN.
        assertFalse(apiCallsSince(before).toString().contains("v1/products/ean"));
    }

    @Test
    public void invalidEanAndNoResultsShowTheirDialogsAndEndTheScan() throws Exception {
        WebViewActivity main = mainScreen();
        // The first code differs from the valid 5901234123457 only in its last digit and fails
        // validation. The second, going by the expected message, is looked up and not found.
        String[] codes = {"5901234123458", "0012345678905"};
        // Paired by index with codes.
        int[] messages = {pl.zallavan.dialogs.R.string.eanNotValidMessage, pl.zallavan.dialogs.R.string.eanNotFoundMessage};
        for (int i = 0; i < codes.length; i++) {
            BarcodeLauncherActivity launcher = scanWith(openScannerLink(main), new CameraStandIn(codes[i], 32, null));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(main.getString(messages[i]), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            // The launcher waits on the dialog. Only confirming it ends the scan, with
            // RESULT_CANCELED.
            assertFalse(launcher.isFinishing());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            assertTrue(launcher.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(launcher).getResultCode());
        }
    }

    @Test
    public void manualCodeOkNeedsTextThenLooksTheCodeUp() throws Exception {
        WebViewActivity main = mainScreen();
        BarcodeLauncherActivity launcher = startLauncher(openScannerLink(main));
        IntentForResult capture = shadowOf(launcher).getNextStartedActivityForResult();
        // Delivering result code 1220 from the capture screen makes the launcher show the
        // manual-entry dialog checked below.
        shadowOf(launcher).receiveResult(capture.intent, 1220, new Intent());
        idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        EditText field = dialog.findViewById(pl.zallavan.scanner.R.id.qrCodeContent);
        // OK stays disabled until the field has text, and is disabled again when the field is
        // cleared.
        assertFalse(ok.isEnabled());
        field.setText("5901234123457");
        assertTrue(ok.isEnabled());
        field.setText("");
        assertFalse(ok.isEnabled());
        field.setText("5901234123457");
        ok.performClick();
        // The lookup finishes on another thread, so the test waits. The result's data is the
        // product page URL from the lookup.
        await(launcher::isFinishing);
        assertEquals("https://www.shop.example/101", String.valueOf(shadowOf(launcher).getResultIntent().getData()));
    }

    @Test
    public void visualSearchGoesThroughTheEditorToTheResultPage() throws Exception {
        // A real 640x480 JPEG on disk, which the editor decodes and the posted image is later
        // compared against.
        File picture = File.createTempFile("shelf", ".jpg");
        picture.deleteOnExit();
        Bitmap shot = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        shot.eraseColor(0xff336699);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        WebViewActivity main = mainScreen();
        // The flow starts only after the first run has ended and the feature flags are stored.
        awaitFeatureFlags(main);
        int before = api.requests().size();
        IntentForResult scan = openScannerLink(main);
        // The camera has no code but has a picture file: the barcode screen sees nothing, and
        // taking a picture yields this file.
        CaptureDevice.setStandIn(new CameraStandIn(null, 0, picture));
        BarcodeLauncherActivity launcher = startLauncher(scan);

        // The barcode screen sees no code; the user switches to visual search and takes the picture.
        IntentForResult capture = shadowOf(launcher).getNextStartedActivityForResult();
        ZallavanCaptureV2Activity screen = Robolectric.buildActivity(ZallavanCaptureV2Activity.class, capture.intent).setup().get();
        idle();
        // Switches to visual search and then takes the picture, draining posted work after each
        // click.
        screen.findViewById(pl.zallavan.scanner.R.id.capture_via_visual_holder).performClick();
        idle();
        screen.findViewById(pl.zallavan.scanner.R.id.visual_search_capture).performClick();
        idle();
        // The capture screen's result goes back to the launcher, which then starts the editor for
        // result.
        shadowOf(launcher).receiveResult(capture.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        IntentForResult edit = shadowOf(launcher).getNextStartedActivityForResult();
        ImageEditActivity editor = Robolectric.buildActivity(ImageEditActivity.class, edit.intent).setup().get();
        // The button is enabled only after the editor has loaded the image off the main thread.
        await(() -> editor.findViewById(pl.zallavan.imageeditor.R.id.right_button).isEnabled());
        editor.findViewById(pl.zallavan.imageeditor.R.id.right_button).performClick();
        await(editor::isFinishing);
        // The whole picture comes back unscaled (it fits the 1920 bound).
        ImageEditBundle edited = (ImageEditBundle) shadowOf(editor).getResultIntent().getSerializableExtra("editor_finished_bundle");
        // The editor gives the image path as a URI string, which is parsed to get a file path.
        BufferedImage image = ImageIO.read(new File(Uri.parse(edited.getImagePath()).getPath()));
        assertEquals("640x480", image.getWidth() + "x" + image.getHeight());
        shadowOf(launcher).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        await(launcher::isFinishing);

        returnResult(main, scan, launcher);
        assertTrue(apiCallsSince(before).contains("POST v1/search/visual"));
        // The API gets the picture the editor gave back.
        List<ShopApiServer.Recorded> searches = api.requestsTo("v1/search/visual");
        // The body is JSON with the picture base64-encoded under "Image"; the MIME decoder accepts
        // line breaks in that encoding.
        String posted = JsonParser.parseString(searches.get(searches.size() - 1).body).getAsJsonObject().get("Image").getAsString();
        BufferedImage sent = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(posted)));
        assertEquals("640x480", sent.getWidth() + "x" + sent.getHeight());
        // The centre pixel at (320, 240) must match, showing that the editor's output is what was
        // posted.
        assertEquals(image.getRGB(320, 240), sent.getRGB(320, 240));
        // On failure the message shows the URL that was actually loaded.
        assertTrue(loadedUrl(main), loadedUrl(main).startsWith("https://www.shop.example/szukaj?visual="));
    }

    @Test
    public void editorKeepsTheRotationWhenTheUserComesBack() throws Exception {
        File picture = File.createTempFile("shelf", ".jpg");
        picture.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageEditActivity.class)
                .putExtra("image_edit_bundle", new ImageEditBundle(Uri.fromFile(picture).toString(), 1920, 1920))
                .putExtra("Settings", new ImageEditorSettings(-1, -1, 1920, 1920, 0));
        ActivityController<ImageEditActivity> editor = Robolectric.buildActivity(ImageEditActivity.class, intent).setup();
        await(() -> editor.get().findViewById(pl.zallavan.imageeditor.R.id.right_button).isEnabled());
        editor.get().findViewById(pl.zallavan.imageeditor.R.id.rotateRightButton).performClick();
        CropImageView crop = editor.get().findViewById(pl.zallavan.imageeditor.R.id.cropImageView);
        // One right rotation gives 90 degrees.
        assertEquals(90, crop.getRotatedDegrees());

        // The user leaves the app and comes back; a decoding thread that the new start sets off ends.
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        editor.pause().stop().restart().start().resume();
        // Waits for new threads carrying Java's default "Thread-" name prefix to end. The rotation
        // is checked only after that, so a late decode cannot change it after the assertion.
        await(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> !running.contains(t) && t.getName().startsWith("Thread-")));
        assertEquals(90, crop.getRotatedDegrees());
    }

    @Test
    public void complaintScreenshotEndsItsThread() {
        WebViewActivity main = mainScreen();
        int before = api.requests().size();
        // A form link on this host makes the app take a screenshot and post it.
        follow(main, "https://zglos.shop.example/form?formId=7");
        await(() -> apiCallsSince(before).contains("POST v1/abuse/screenshot"));
        // The copy's result came on its own thread, which then ends.
        await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("ScreenCapture")));
    }

    /** Waits until the first run has ended and the config's feature flags, fetched by the app, are stored. */
    static void awaitFeatureFlags(WebViewActivity main) {
        // Both conditions are needed: the first run ends in a background step, and the flags come
        // from the app's own config fetch.
        await(() -> !main.preferencesManager.isFirstRun() && new FeatureFlagsHandlerImpl(main).getFeatureFlags() != null);
    }

    static WebViewActivity mainScreen() {
        // Granted on the application before any capture screen is started.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WebViewActivity main = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        idle();
        return main;
    }

    /** The page follows a shopapp://scanner link. */
    static IntentForResult openScannerLink(WebViewActivity main) {
        // Goes through the WebViewClient's override, as a tapped link would.
        follow(main, "shopapp://scanner");
        IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        // The launcher must be started for result with request code 1100.
        assertEquals(BarcodeLauncherActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(1100, scan.requestCode);
        return scan;
    }

    /** The page follows a link that the app takes over. */
    private static void follow(WebViewActivity main, String url) {
        WebView webView = webView(main);
        // The request reports a main-frame GET with a gesture and no redirect. The client must
        // return true, meaning it takes the link over instead of loading it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }));
    }

    static BarcodeLauncherActivity startLauncher(IntentForResult scan) {
        BarcodeLauncherActivity launcher = Robolectric.buildActivity(BarcodeLauncherActivity.class, scan.intent).setup().get();
        idle();
        return launcher;
    }

    /** The launcher starts the capture screen, whose camera reads the stand-in's barcode. */
    private static BarcodeLauncherActivity scanWith(IntentForResult scan, CameraStandIn camera) throws Exception {
        CaptureDevice.setStandIn(camera);
        // The dialog shown before this scan. The wait below ends when the launcher finishes or a
        // new dialog appears, such as the EAN error dialogs.
        Dialog shown = ShadowDialog.getLatestDialog();
        BarcodeLauncherActivity launcher = startLauncher(scan);
        IntentForResult capture = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(ZallavanCaptureV2Activity.class.getName(), capture.intent.getComponent().getClassName());
        ZallavanCaptureV2Activity screen = Robolectric.buildActivity(ZallavanCaptureV2Activity.class, capture.intent).setup().get();
        idle();
        // The capture screen must have read the camera's code and finished during setup.
        assertTrue(screen.isFinishing());
        shadowOf(launcher).receiveResult(capture.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        await(() -> launcher.isFinishing() || ShadowDialog.getLatestDialog() != shown);
        return launcher;
    }

    private static void returnResult(WebViewActivity main, IntentForResult scan, Activity launcher) {
        // The main screen receives the launcher's result under the intent and request code it
        // started it with.
        shadowOf(main).receiveResult(scan.intent, shadowOf(launcher).getResultCode(), shadowOf(launcher).getResultIntent());
        idle();
    }

    private static List<String> apiCallsSince(int from) {
        List<String> calls = new ArrayList<>();
        List<ShopApiServer.Recorded> all = api.requests();
        // Reads from the mark to the end as "METHOD path" strings; a mark larger than the list
        // size would throw.
        for (ShopApiServer.Recorded call : all.subList(from, all.size())) calls.add(call.method + " " + call.path);
        return calls;
    }

    private static WebView webView(WebViewActivity main) {
        return main.findViewById(R.id.webview);
    }

    private static String loadedUrl(WebViewActivity main) {
        return shadowOf(webView(main)).getLastLoadedUrl();
    }

    static void idle() {
        // Runs only tasks already due on the main looper; results from other threads need await.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until work on other threads (API calls, the editor) has come back. */
    private static void await(BooleanSupplier done) {
        // idleUntil returns false on timeout, which fails the test with "timed out".
        assertTrue("timed out", MainLooper.idleUntil(done));
    }
}
