/*
 * Drives barcode and picture capture through the app's own screens. CaptureDevice is given a
 * CameraStandIn that reads a code or a file. The main screen is made to start
 * BarcodeLauncherActivity for result, and capture then builds each following screen from the
 * intent its caller started. Results are passed back with receiveResult: from the capture screen,
 * and for pictures the editor, to the launcher, then from the launcher to the main screen. The
 * camera is reset afterwards, and only API requests recorded since the action began are printed.
 */
package start;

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
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.capture.CameraStandIn;
import app.capture.CaptureDevice;
import contexts.FeatureFlagsHandlerImpl;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import pl.zallavan.barcode.v2.ZallavanCaptureV2Activity;
import pl.zallavan.imageeditor.ImageEditActivity;
import pl.zallavan.lite.BarcodeLauncherActivity;
import pl.zallavan.lite.WebViewActivity;
import stub.ShopApiServer;
import testing.MainLooper;

/**
 * StartApp's actions for capture: the camera stand-in (app.capture.CaptureDevice) sees a
 * barcode or takes a picture, and the app's own screens pass the results on as the system would.
 * scan:CODE   the page follows shopapp://scanner, the camera reads CODE as an EAN-13
 * card:CODE   the page calls ScannerInterface.open() (loyalty card), the camera reads CODE as CODE_128
 * picture[:FILE]  the page follows shopapp://scanner, the user switches to visual search and takes
 *             FILE (a JPEG; without one a 640x480 picture is made), then applies the editor
 */
final class StartCapture {
    private StartCapture() {}

    /** Vision format constants (com.google.android.gms.vision.barcode.Barcode). */
    private static final int EAN_13 = 32, CODE_128 = 1;

    /** Runs the named action and returns true, or returns false when the name is not one of these. */
    static boolean run(ActivityController<? extends Activity> controller, String name, String argument) throws Exception {
        // The main screen is both the WebView host and the final receiver of the scanner result.
        Activity main = controller.get();
        // Records the request count before the action, so the loop at the end prints only this
        // action's API calls.
        int before = ShopApiServer.current().requests().size();
        // The grant happens before the switch, so even a name that is not handled here leaves
        // CAMERA granted.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        switch (name) {
            case "scan":
                CaptureDevice.setStandIn(new CameraStandIn(argument, EAN_13, null));
                capture(main, followScannerLink(main), false);
                break;
            case "card":
                CaptureDevice.setStandIn(new CameraStandIn(argument, CODE_128, null));
                // The bridge is looked up by its JavaScript name and open() is called by
                // reflection, so its class is not referenced here; open() is expected to start the
                // launcher for result, which nextForResult then takes.
                Object bridge = shadowOf(StartApp.findWebView(main.getWindow().getDecorView())).getJavascriptInterface("ScannerInterface");
                bridge.getClass().getMethod("open").invoke(bridge);
                capture(main, nextForResult(main), false);
                break;
            case "picture":
                // An empty argument makes a generated JPEG, and anything else is taken as a path.
                File file = argument.isEmpty() ? makePicture() : new File(argument);
                if (!file.isFile()) {
                    System.out.println("[start] no such picture: " + file);
                    // Returns true even though nothing ran, because the name was recognised and
                    // must not be reported as unknown.
                    return true;
                }
                CaptureDevice.setStandIn(new CameraStandIn(null, 0, file));
                // Visual search is offered once the first run has ended and the config's flags are stored.
                await(() -> !((WebViewActivity) main).preferencesManager.isFirstRun() && new FeatureFlagsHandlerImpl(main).getFeatureFlags() != null);
                capture(main, followScannerLink(main), true);
                break;
            default:
                return false;
        }
        // Cleared so later actions do not reuse this camera's code or picture.
        CaptureDevice.setStandIn(null);
        WebView webView = StartApp.findWebView(main.getWindow().getDecorView());
        // A card result reaches the page through JavaScript, so the last evaluated script is
        // printed for card only.
        if (name.equals("card")) {
            System.out.println("[start] page JS: " + shadowOf(webView).getLastEvaluatedJavascript());
        }
        System.out.println("[start] WebView loads: " + shadowOf(webView).getLastLoadedUrl());
        List<ShopApiServer.Recorded> requests = ShopApiServer.current().requests();
        for (ShopApiServer.Recorded request : requests.subList(before, requests.size())) {
            System.out.println("[start] API: " + request.method + " " + request.path + " -> " + request.status);
        }
        return true;
    }

    /** The page follows a shopapp://scanner link, as its scanner button does. */
    private static IntentForResult followScannerLink(Activity main) {
        WebView webView = StartApp.findWebView(main.getWindow().getDecorView());
        // Calls the app's WebViewClient directly with a main-frame GET that has a user gesture, as
        // a tap on the page's link would. The returned boolean is not used; only the activity it
        // starts matters.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("shopapp://scanner"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
        return nextForResult(main);
    }

    /** BarcodeLauncherActivity, the capture screen (and for a picture the editor), then back to the main screen. */
    private static void capture(Activity main, IntentForResult scan, boolean picture) throws Exception {
        // Remembers the dialog showing before capture, so the later wait can tell a new dialog
        // from this one.
        Dialog shown = ShadowDialog.getLatestDialog();
        // The launcher gets the exact intent the main screen started, as the system would deliver
        // it.
        Activity launcher = Robolectric.buildActivity(BarcodeLauncherActivity.class, scan.intent).setup().get();
        idle();
        IntentForResult capture = nextForResult(launcher);
        Activity screen = Robolectric.buildActivity(ZallavanCaptureV2Activity.class, capture.intent).setup().get();
        idle();
        // A picture needs the user to switch to visual search and press capture; a barcode is read
        // without any click.
        if (picture) {
            screen.findViewById(pl.zallavan.scanner.R.id.capture_via_visual_holder).performClick();
            idle();
            screen.findViewById(pl.zallavan.scanner.R.id.visual_search_capture).performClick();
            idle();
        }
        System.out.println("[start] capture screen result: " + shadowOf(screen).getResultCode() + " " + extras(shadowOf(screen).getResultIntent()));
        // Passing the same intent that was started lets Robolectric match the result to its
        // request code.
        shadowOf(launcher).receiveResult(capture.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
        if (picture) {
            IntentForResult edit = nextForResult(launcher);
            // When the launcher starts no editor, the method returns without passing any result
            // back to the main screen.
            if (edit == null) return;
            Activity editor = Robolectric.buildActivity(ImageEditActivity.class, edit.intent).setup().get();
            // The editor loads its image on other threads; the wait ends once its confirm button
            // is enabled, or it has already finished on its own.
            await(() -> editor.findViewById(pl.zallavan.imageeditor.R.id.right_button).isEnabled() || editor.isFinishing());
            editor.findViewById(pl.zallavan.imageeditor.R.id.right_button).performClick();
            await(editor::isFinishing);
            System.out.println("[start] editor result: " + shadowOf(editor).getResultCode() + " " + extras(shadowOf(editor).getResultIntent()));
            shadowOf(launcher).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        }
        // The launcher either finishes with a result or stops on a new dialog; the wait covers
        // both outcomes.
        await(() -> launcher.isFinishing() || ShadowDialog.getLatestDialog() != shown);
        if (!launcher.isFinishing() && ShadowDialog.getLatestDialog() instanceof AlertDialog) {
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
            TextView message = dialog.findViewById(android.R.id.message);
            System.out.println("[start] dialog: " + (title != null ? title.getText() : "") + " / " + (message != null ? message.getText() : ""));
            // Accepting the dialog with its positive button is what lets the launcher go on and
            // set a result.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
        }
        System.out.println("[start] scanner result: " + shadowOf(launcher).getResultCode() + " " + extras(shadowOf(launcher).getResultIntent()));
        // Completes the round trip: the main screen gets the launcher's result for the scanner
        // request it made.
        shadowOf(main).receiveResult(scan.intent, shadowOf(launcher).getResultCode(), shadowOf(launcher).getResultIntent());
        idle();
        // Already printed as "started for result".
        shadowOf(main).clearNextStartedActivities();
    }

    private static IntentForResult nextForResult(Activity activity) {
        // Removes the next for-result start from the queue, and returns null when there is none
        // (printed as "nothing").
        IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        System.out.println("[start] started for result: " + (next == null ? "nothing" : StartApp.describe(next.intent) + " (" + next.requestCode + ")"));
        return next;
    }

    private static String extras(Intent data) {
        if (data == null) return "(no data)";
        // Prints the result's data URI, then its extras bundle; a missing result intent prints
        // "(no data)".
        return (data.getData() != null ? data.getData() + " " : "") + (data.getExtras() != null ? data.getExtras().toString() : "");
    }

    private static File makePicture() throws Exception {
        File file = File.createTempFile("picture", ".jpg");
        // The generated file is deleted when the JVM exits, so runs leave no pictures behind.
        file.deleteOnExit();
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff336699);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Saved at JPEG quality 90, so the camera's file is a real JPEG.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        System.out.println("[start] picture: " + file + " (640x480)");
        return file;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the work on other threads (API calls, the editor) has come back. */
    private static void await(BooleanSupplier done) {
        MainLooper.idleUntil(done);
    }
}
