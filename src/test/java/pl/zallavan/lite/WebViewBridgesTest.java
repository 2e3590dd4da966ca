/*
 * Calls each JavaScript interface that WebViewActivity registers on its WebView, looking it up by
 * its JS name and running it through MainScreen.fromPage as page script would, then checks the
 * intents, window attributes, dialogs, toasts or evaluated JavaScript that follow. The picture
 * tests write a 4000x3000 JPEG where the gallery or camera would leave it, return that result to
 * the activity, and decode the base64 the screen passes to onImageCaptured. started(activity) is
 * called before acting to drain intents already started, so the next call sees only new ones.
 */
package pl.zallavan.lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.zallavan.lite.MainScreen.fromPage;
import static pl.zallavan.lite.MainScreen.idleUntil;
import static pl.zallavan.lite.MainScreen.launch;
import static pl.zallavan.lite.MainScreen.started;
import static pl.zallavan.lite.MainScreen.webView;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.WindowManager;
import android.webkit.WebView;
import app.webbridge.DisplayModeBridge;
import app.webbridge.OpenBridge;
import app.webbridge.ReviewBridge;
import app.webbridge.ShareBridge;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import pl.zallavan.R;
import review.ReviewApplicationHandler;
import testing.ShopApi;

/** The JS bridges, called as the page calls them (on the JavaBridge thread), to what the screen does. */
@RunWith(RobolectricTestRunner.class)
public class WebViewBridgesTest {
    /**
     * Must match the whole evaluated script; group 1 is the base64 payload in the standard
     * alphabet with padding, and may be empty.
     */
    private static final Pattern IMAGE_JS = Pattern.compile("onImageCaptured\\('([A-Za-z0-9+/=]*)'\\)");

    @BeforeClass
    public static void api() throws Exception {
        ShopApi.server();
    }

    @After
    public void playReview() {
        // Restores the plain FakeReviewManager factory after every test, because the review test
        // installs a recording subclass.
        ReviewApplicationHandler.setFakeReviewManager(FakeReviewManager::new);
    }

    private static Object bridge(WebViewActivity activity, String name) {
        // Returns the object registered under that JS name; callers cast it to the bridge type
        // they expect, so a different type fails the test with a ClassCastException.
        return shadowOf(webView(activity)).getJavascriptInterface(name);
    }

    /** A photo as the gallery or camera app leaves it: a JPEG, larger than the page needs. */
    private static void writePicture(File file) throws Exception {
        file.getParentFile().mkdirs();
        // An all-black 4000x3000 image is larger than the 1920 bound the tests check, so the
        // screen has to scale it down.
        ImageIO.write(new BufferedImage(4000, 3000, BufferedImage.TYPE_INT_RGB), "jpg", file);
    }

    /** Waits for the picture the screen sends back to the page and returns it decoded. */
    private static BufferedImage pictureSentToPage(WebViewActivity activity) throws Exception {
        // String.valueOf turns a null script into "null", so polling before any script has run
        // cannot throw.
        idleUntil(() -> String.valueOf(shadowOf(webView(activity)).getLastEvaluatedJavascript()).startsWith("onImageCaptured"));
        Matcher js = IMAGE_JS.matcher(String.valueOf(shadowOf(webView(activity)).getLastEvaluatedJavascript()));
        assertTrue(js.matches());
        // Decodes the captured group back into image bytes and reads them as a picture.
        return ImageIO.read(new ByteArrayInputStream(Base64.decode(js.group(1), Base64.DEFAULT)));
    }

    @Test
    public void shareOpensAChooserWithTitleAndLink() throws Exception {
        WebViewActivity activity = launch().get();
        started(activity);
        ShareBridge share = (ShareBridge) bridge(activity, "AndroidHybridShareInterface");

        // fromPage runs the call the way the page does, off the main thread, and returns once its
        // effects have been processed.
        fromPage(() -> share.shareContent("Rower górski", "https://www.shop.example/p/9"));

        List<Intent> intents = started(activity);
        assertEquals(1, intents.size());
        assertEquals(Intent.ACTION_CHOOSER, intents.get(0).getAction());
        Intent send = intents.get(0).getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Title and link are joined by a single newline in EXTRA_TEXT.
        assertEquals("Rower górski\nhttps://www.shop.example/p/9", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void brightenAndDarkenSetTheWindowBrightness() throws Exception {
        WebViewActivity activity = launch().get();
        DisplayModeBridge brightness = (DisplayModeBridge) bridge(activity, "BrightnessInterface");

        fromPage(brightness::brighten);
        // 1.0f is full brightness; darken sets BRIGHTNESS_OVERRIDE_NONE, which hands brightness
        // back to the system setting.
        assertEquals(1.0f, activity.getWindow().getAttributes().screenBrightness, 0f);
        fromPage(brightness::darken);
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, activity.getWindow().getAttributes().screenBrightness, 0f);
    }

    @Test
    public void galleryPictureGoesToThePageScaledAsBase64() throws Exception {
        WebViewActivity activity = launch().get();
        // Waits for start-up to finish, so its own started intents are in the list before started
        // drains it.
        MainScreen.awaitStartSettled(activity);
        started(activity);
        OpenBridge camera = (OpenBridge) bridge(activity, "CameraInterface");

        fromPage(camera::open);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Item 0 is the gallery and item 1 is the camera; the camera test clicks index 1.
        assertArrayEquals(new CharSequence[] {"Galeria", "Aparat"}, shadowOf(dialog).getItems());
        shadowOf(dialog).clickOnItem(0);
        Intent gallery = started(activity).get(0);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertEquals("image/*", gallery.getType());

        File picture = new File(activity.getCacheDir(), "gallery/IMG_0001.jpg");
        writePicture(picture);
        // The result carries a file Uri of the written JPEG, as a gallery pick would.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        BufferedImage sent = pictureSentToPage(activity);
        // Both sides must be at most 1920 and the 4:3 ratio must be kept. For example, 1920x1440
        // passes, since 4000*1440 equals 3000*1920.
        assertTrue(sent.getWidth() + "x" + sent.getHeight(), sent.getWidth() <= 1920 && sent.getHeight() <= 1920);
        assertEquals(4000 * sent.getHeight(), 3000 * sent.getWidth());
    }

    @Test
    public void cameraAsksForThePermissionAndTakesThePictureOnceGranted() throws Exception {
        WebViewActivity activity = launch().get();
        MainScreen.awaitStartSettled(activity);
        started(activity);
        OpenBridge camera = (OpenBridge) bridge(activity, "CameraInterface");
        String[] permission = {Manifest.permission.CAMERA};

        fromPage(camera::open);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        // 13 is the request code the screen used; the same value is passed back to
        // onRequestPermissionsResult below.
        assertEquals(13, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(permission, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Drains the permission request activity, so the denied case can assert that nothing else
        // was started.
        started(activity); // the system's permission dialog

        // Denied: a hint, no camera.
        activity.onRequestPermissionsResult(13, permission, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.cameraPermissionHint), ShadowToast.getTextOfLatestToast());
        assertTrue(started(activity).isEmpty());

        // Granted: the camera app writes the photo where the screen asked, and the page gets it.
        shadowOf(activity.getApplication()).grantPermissions(permission);
        activity.onRequestPermissionsResult(13, permission, new int[] {PackageManager.PERMISSION_GRANTED});
        List<Intent> intents = started(activity);
        assertEquals(1, intents.size());
        Intent capture = intents.get(0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
        // The output Uri comes from the app's FileProvider, whose authority is the package name
        // plus ".fileprovider".
        assertEquals(activity.getPackageName() + ".fileprovider", output.getAuthority());
        // The photo is written under cacheDir/images, using the name in the Uri's last segment,
        // which is where the screen reads the capture from.
        writePicture(new File(activity.getCacheDir(), "images/" + output.getLastPathSegment()));
        // A camera result carries no data intent; the screen has to read the picture from the file
        // it passed as EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);

        assertTrue(pictureSentToPage(activity).getWidth() <= 1920);
    }

    @Test
    public void reviewRunsPlaysFlowOverTheScreenOfTheLoadedPage() throws Exception {
        List<Activity> launchedOver = new ArrayList<>();
        List<Task<Void>> launches = new ArrayList<>();
        // A FakeReviewManager subclass that records the activity each flow is launched over, and
        // the task it returns.
        ReviewApplicationHandler.setFakeReviewManager(context -> new FakeReviewManager(context) {
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                launchedOver.add(activity);
                Task<Void> task = super.launchReviewFlow(activity, info);
                launches.add(task);
                return task;
            }
        });
        WebViewActivity activity = launch().get();
        WebView webView = webView(activity);
        ReviewBridge review = (ReviewBridge) bridge(activity, "ReviewApplicationInterface");

        // No page has loaded yet: nothing to show the flow over.
        fromPage(review::review);
        assertTrue(launchedOver.isEmpty());

        // Marks a page as loaded, after which a review request has a screen to show the flow over.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://www.shop.example");
        fromPage(review::review);
        assertEquals(1, launchedOver.size());
        assertSame(activity, launchedOver.get(0));
        // The fake manager's launch task completes successfully, so the flow is taken as finished.
        assertTrue(launches.get(0).isSuccessful());
    }
}
