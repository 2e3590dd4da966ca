/*
 * Drives an app's main WebView screen under Robolectric one named action at a time, and prints to
 * standard output what each action caused. run passes a name and argument to a private handler
 * that plays the page's or the user's part: a link, a loaded page, back, close, a main-frame
 * error, a download, a JavaScript bridge call, a sign-in answer or a Google Pay call. The handler
 * then lets the main looper run. Most handlers snapshot the screen in an After before acting and
 * call its print afterwards, so only changes are reported. Static state joins the sign-in steps:
 * beforeLaunch installs the Google account-sheet provider, which parks its coroutine continuation
 * until the google action resumes it.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;
import app.webbridge.DisplayModeBridge;
import app.webbridge.OpenBridge;
import app.webbridge.ReviewBridge;
import app.webbridge.ShareBridge;
import com.facebook.FacebookSdk;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import pl.zallavan.R;
import pl.zallavan.lite.FacebookLoginScreen;
import pl.zallavan.lite.PostedForms;
import pl.zallavan.lite.WebViewActivity;
import pl.zallavan.lite.managers.GoogleSignInManager;
import pl.zallavan.lite.managers.PreferencesStore;
import review.ReviewApplicationHandler;
import testing.MainLooper;

/** StartApp's actions for the main screen: links, intents, JS bridges as the page calls them, sign-in. */
final class StartWeb {
    /**
     * Only static helpers; the class is never instantiated.
     */
    private StartWeb() {}

    /** Runs the named action and returns true, or returns false when the name is not one of these. */
    static boolean run(ActivityController<? extends Activity> controller, String name, String argument) throws Exception {
        // Names must match exactly, and an unknown name returns false so the caller can try other
        // action sets. Each handler gets the activity the controller holds at call time, so an
        // action after a recreation sees the new instance.
        switch (name) {
            // ---- Main screen and JS bridges ----
            case "link": // link:<url> the user follows a link in the page
                return link(controller.get(), argument);
            case "page": // page:<url> the WebView has loaded a page (history entry, page started and finished)
                return page(controller.get(), argument);
            case "back": // the system back button
                return back(controller.get());
            case "close": // the toolbar's close button
                return close(controller.get());
            case "error": // error:<code> the main frame failed with this WebView error code (-2 host lookup, -11 SSL, ...)
                // An empty argument becomes code -2; any other non-numeric text makes parseInt
                // throw NumberFormatException out of run.
                return error(controller.get(), Integer.parseInt(argument.isEmpty() ? "-2" : argument));
            case "error-button": // the error screen's button (try again / main page)
                return errorButton(controller.get());
            case "download": // download:<url> the page starts a download
                return download(controller.get(), argument);
            case "bridge": // bridge:share|brighten|darken|camera|camera-photo|camera-denied|review, called as the page does
                return bridge(controller.get(), argument);
            // ---- end of main screen and JS bridges ----
            // ---- Google Pay and sign-in ----
            case "pay": // pay:<transactionId>[:paid] the page calls TokenPaymentInterface.createPayment; with :paid the user pays in the Google Pay sheet
                return pay(controller.get(), argument);
            case "wallet": // wallet[:ready] the page calls GPayWalletInterface.isGPayWalletAvailable; with :ready the wallet is ready to pay
                return wallet(controller.get(), argument);
            case "google": // google:<ID token> | google:cancel | google:fail  the Google account sheet answers the login-google link
                return google(controller.get(), argument);
            case "facebook": // facebook:<access token> | facebook:cancel  the Facebook login screen answers the login-facebook link
                return facebook(controller.get(), argument);
            // ---- end of Google Pay and sign-in ----
            default:
                return false;
        }
    }

    // ---- Main screen and JS bridges ----

    private static WebView webView(Activity activity) {
        // The WebView is looked up again on every call rather than cached, so handlers always
        // reach the one currently in the activity's view tree.
        return StartApp.findWebView(activity.getWindow().getDecorView());
    }

    private static void idle() {
        // Runs every task on the main looper that is due now, so effects the app posts to the main
        // thread are visible; tasks delayed into the future stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the screen did after an action: the URL loaded (with its headers), activities started, error screen, toasts. */
    private static final class After {
        private final Activity activity;
        private final String url;
        private final Map<String, String> headers;
        private final int toasts;
        private final String errorScreen;

        After(Activity activity) {
            this.activity = activity;
            // Both the URL and the headers map are kept, so print can tell a new load of the same
            // URL apart from no load at all.
            this.url = shadowOf(webView(activity)).getLastLoadedUrl();
            this.headers = shadowOf(webView(activity)).getLastAdditionalHttpHeaders();
            // Only a count is kept, so print can tell whether any toast appeared after the
            // snapshot.
            this.toasts = shadowOf(activity.getApplication()).getShownToasts().size();
            this.errorScreen = errorScreen(activity);
        }

        private static String errorScreen(Activity activity) {
            // Returns null while the no-connection layout is not visible; otherwise the message
            // and button text, quoted, so a different message or button counts as a new error
            // screen.
            if (activity.findViewById(R.id.no_connection_layout).getVisibility() != View.VISIBLE) return null;
            return "\"" + ((TextView) activity.findViewById(R.id.error_message)).getText()
                    + "\" button \"" + ((TextView) activity.findViewById(R.id.error_button)).getText() + "\"";
        }

        void print() {
            String loaded = shadowOf(webView(activity)).getLastLoadedUrl();
            Map<String, String> loadedHeaders = shadowOf(webView(activity)).getLastAdditionalHttpHeaders();
            // Headers are compared by reference, so a load that passes a fresh map is reported
            // even when the URL is unchanged; a null last URL prints nothing.
            if (loaded != null && (!loaded.equals(url) || loadedHeaders != headers)) {
                System.out.println("[start] WebView loads: " + loaded + "  headers: " + loadedHeaders);
            }
            Intent next;
            // Drains the started-activity queue, so each intent is printed once and later
            // getNextStartedActivity calls in other handlers do not see it again.
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                System.out.println("[start] started: " + StartApp.describe(next));
            }
            String screen = errorScreen(activity);
            if (screen != null && !screen.equals(errorScreen)) System.out.println("[start] error screen: " + screen);
            List<android.widget.Toast> shown = shadowOf(activity.getApplication()).getShownToasts();
            // Only the latest toast's text is printed, even when several appeared since the
            // snapshot.
            if (shown.size() > toasts) System.out.println("[start] toast: " + ShadowToast.getTextOfLatestToast());
            if (activity.isFinishing()) System.out.println("[start] the screen closes (finish)");
        }
    }

    /**
     * A top-level GET with a user gesture, no redirect and no headers, so the WebViewClient
     * handles it like a tap on a link in the page.
     */
    private static WebResourceRequest mainFrame(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private static boolean link(Activity activity, String url) {
        After after = new After(activity);
        WebView webView = webView(activity);
        // True from shouldOverrideUrlLoading means the app's client took the URL itself; false
        // means the WebView would load it, and the line printed below says which.
        boolean handled = shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, mainFrame(url));
        idle();
        System.out.println("[start] link " + url + ": the WebView " + (handled ? "leaves it to the app" : "loads it itself"));
        after.print();
        return true;
    }

    private static boolean page(Activity activity, String url) {
        WebView webView = webView(activity);
        // The history entry is pushed before the callbacks, so onPageStarted and onPageFinished
        // see the new URL as the current one; nothing is actually loaded.
        shadowOf(webView).pushEntryToHistory(url);
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        idle();
        // Read after idle, so toolbar changes the client posts from onPageFinished have already
        // been applied.
        boolean toolbar = ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar().isShowing();
        System.out.println("[start] page loaded: " + url + "  toolbar: "
                + (toolbar ? "shown, title " + ((TextView) activity.findViewById(R.id.toolbar_title)).getText() : "hidden"));
        printHistory(webView);
        return true;
    }

    private static void printHistory(WebView webView) {
        WebBackForwardList history = webView.copyBackForwardList();
        StringBuilder line = new StringBuilder("[start] history:");
        // The current entry is bracketed: entries a, b, c with current index 1 print "history: a
        // [b] c".
        for (int i = 0; i < history.getSize(); i++) {
            line.append(i == history.getCurrentIndex() ? " [" : " ").append(history.getItemAtIndex(i).getUrl())
                    .append(i == history.getCurrentIndex() ? "]" : "");
        }
        System.out.println(history.getSize() == 0 ? "[start] history: empty" : line.toString());
    }

    private static boolean back(Activity activity) {
        After after = new After(activity);
        ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        idle();
        printHistory(webView(activity));
        after.print();
        return true;
    }

    private static boolean close(Activity activity) {
        After after = new After(activity);
        // performClick runs the button's listener at once; idle then runs whatever it posted.
        activity.findViewById(R.id.close_button).performClick();
        idle();
        printHistory(webView(activity));
        after.print();
        return true;
    }

    private static boolean error(Activity activity, int code) {
        After after = new After(activity);
        WebView webView = webView(activity);
        // With no current URL, because no page action has run yet, the error is reported against a
        // fixed address.
        String url = webView.getUrl() != null ? webView.getUrl() : "https://www.shop.example";
        WebResourceError error = new WebResourceError() {
            @Override public int getErrorCode() { return code; }
            @Override public CharSequence getDescription() { return "net::ERR " + code; }
        };
        shadowOf(webView).getWebViewClient().onReceivedError(webView, mainFrame(url), error);
        // Advances the looper 200 ms, so tasks the client posts with a short delay on error have
        // also run before the layouts are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        System.out.println("[start] main frame error " + code + " on " + url + "; page "
                + (activity.findViewById(R.id.webview_layout).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        after.print();
        return true;
    }

    private static boolean errorButton(Activity activity) {
        After after = new After(activity);
        // The reload count is sampled before the tap, so a reload the tap causes shows as an
        // increase; a tap that loads another URL shows in After.print instead.
        int reloads = shadowOf(webView(activity)).getReloadInvocations();
        TextView button = activity.findViewById(R.id.error_button);
        System.out.println("[start] user taps \"" + button.getText() + "\"");
        button.performClick();
        idle();
        if (shadowOf(webView(activity)).getReloadInvocations() > reloads) System.out.println("[start] WebView reloads " + webView(activity).getUrl());
        after.print();
        return true;
    }

    private static boolean download(Activity activity, String url) {
        After after = new After(activity);
        // The name is the text after the last slash, so a URL ending in '/' gives an empty name
        // and the disposition uses "plik". ".pdf" is always appended: a URL ending in /doc gives
        // filename doc.pdf.
        String file = url.substring(url.lastIndexOf('/') + 1);
        // Calls the listener the activity set on the WebView with the WebView's own user agent, a
        // PDF MIME type and a content length of 1024.
        shadowOf(webView(activity)).getDownloadListener().onDownloadStart(url, webView(activity).getSettings().getUserAgentString(),
                "attachment; filename=\"" + (file.isEmpty() ? "plik" : file) + ".pdf\"", "application/pdf", 1024);
        idle();
        ShadowDownloadManager downloads = shadowOf(activity.getSystemService(DownloadManager.class));
        // Request ids are taken as 0 up to the count, and every request enqueued so far is printed
        // with its destination and headers.
        for (long id = 0; id < downloads.getRequestCount(); id++) {
            ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(id));
            System.out.println("[start] DownloadManager request: " + request.getUri() + " \"" + request.getTitle() + "\" ("
                    + request.getMimeType() + ") -> " + request.getDestination() + " headers " + request.getRequestHeaders());
        }
        after.print();
        return true;
    }

    private static boolean bridge(Activity activity, String call) throws Exception {
        Object bridge;
        switch (call) {
            case "share":
                // The interface name must match the one the activity registered, or the lookup
                // finds nothing.
                ShareBridge share = (ShareBridge) shadowOf(webView(activity)).getJavascriptInterface("AndroidHybridShareInterface");
                // The call runs on its own thread, as page calls do, and fromPage waits and idles,
                // so the chooser the bridge starts is queued before it is read.
                fromPage(() -> share.shareContent("Rower górski", "https://www.shop.example/p/9"));
                System.out.println("[start] page: AndroidHybridShareInterface.shareContent('Rower górski', 'https://www.shop.example/p/9')");
                Intent chooser = shadowOf(activity).getNextStartedActivity();
                // The share must start a chooser that wraps an ACTION_SEND intent in EXTRA_INTENT;
                // newlines in its text are escaped to keep the output on one line.
                Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
                System.out.println("[start] started: " + StartApp.describe(chooser) + " of " + send.getAction() + " "
                        + send.getType() + " text=" + send.getStringExtra(Intent.EXTRA_TEXT).replace("\n", "\\n"));
                return true;
            case "brighten":
            case "darken":
                DisplayModeBridge brightness = (DisplayModeBridge) shadowOf(webView(activity)).getJavascriptInterface("BrightnessInterface");
                // The same interface serves both calls; the action name picks the method.
                fromPage(call.equals("brighten") ? brightness::brighten : brightness::darken);
                float level = activity.getWindow().getAttributes().screenBrightness;
                System.out.println("[start] page: BrightnessInterface." + call + "()");
                // A negative screenBrightness is the window's "no override" value, so the system
                // brightness applies.
                System.out.println("[start] window brightness: " + level + (level < 0 ? " (BRIGHTNESS_OVERRIDE_NONE: the system level)" : ""));
                return true;
            case "camera":
            case "camera-photo":
            case "camera-denied":
                return camera(activity, call);
            case "review":
                return review(activity);
            default:
                return false;
        }
    }

    /** The page calls a bridge on the WebView's JavaBridge thread. */
    private static void fromPage(Runnable call) throws InterruptedException {
        // join makes the caller wait for the bridge method to return, and the idle that follows
        // runs whatever it posted to the main thread.
        Thread thread = new Thread(call, "JavaBridge");
        thread.start();
        thread.join();
        idle();
    }

    /** camera: the gallery returns a picture; camera-photo: the user allows the camera and the camera app takes one; camera-denied: the user refuses. */
    private static boolean camera(Activity activity, String call) throws Exception {
        // On a device FacebookInitProvider initializes the Facebook SDK at process start, and
        // WebViewActivity.onActivityResult asks it for its request code; Robolectric creates no providers.
        if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(activity.getApplicationContext());
        // The start's migration pass clears the caches and then ends the first run: wait for it before leaving a picture there.
        PreferencesStore preferences = ((WebViewActivity) activity).getPreferencesManager();
        // Waits until the first run has ended, so the cache clearing cannot delete the picture
        // written below.
        MainLooper.idleUntil(() -> !preferences.isFirstRun());
        OpenBridge camera = (OpenBridge) shadowOf(webView(activity)).getJavascriptInterface("CameraInterface");
        fromPage(camera::open);
        System.out.println("[start] page: CameraInterface.open()");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        CharSequence[] items = shadowOf(dialog).getItems();
        System.out.println("[start] dialog: " + String.join(" | ", items));
        // Empties the started-activity queue, so the next read returns only the intent the dialog
        // choice starts.
        while (shadowOf(activity).getNextStartedActivity() != null) { /* earlier starts */ }

        Intent request;
        File picture;
        if (call.equals("camera")) {
            System.out.println("[start] user picks: " + items[0]);
            // Item 0 is taken as the gallery choice and item 1 as the camera, in the order the
            // dialog lists them.
            shadowOf(dialog).clickOnItem(0);
            request = shadowOf(activity).getNextStartedActivity();
            System.out.println("[start] started for result: " + StartApp.describe(request) + " type " + request.getType());
            picture = new File(activity.getCacheDir(), "gallery/IMG_0001.jpg");
        } else {
            System.out.println("[start] user picks: " + items[1]);
            shadowOf(dialog).clickOnItem(1);
            idle();
            // The permission step runs only while CAMERA is not granted; once an earlier
            // camera-photo run has granted it, the camera app is expected to start directly.
            if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                System.out.println("[start] permission requested: " + String.join(",", shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                        + " code " + shadowOf(activity).getLastRequestedPermission().requestCode);
                while (shadowOf(activity).getNextStartedActivity() != null) { /* the permission dialog */ }
                boolean allow = call.equals("camera-photo");
                if (allow) shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
                System.out.println("[start] user " + (allow ? "allows" : "denies") + " the camera");
                // Snapshotted after the permission request, so print shows only what the
                // permission result caused.
                After after = new After(activity);
                // The result goes straight to the activity's callback with a fixed request code;
                // after a denial the action ends with that print and no picture.
                activity.onRequestPermissionsResult(13, new String[] {Manifest.permission.CAMERA},
                        new int[] {allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
                idle();
                if (!allow) {
                    after.print();
                    return true;
                }
            }
            request = shadowOf(activity).getNextStartedActivity();
            // The camera intent carries its output Uri in EXTRA_OUTPUT; its last path segment
            // names the file under the cache's images directory that the picture is written to.
            Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
            System.out.println("[start] started for result: " + StartApp.describe(request) + " output " + output);
            picture = new File(activity.getCacheDir(), "images/" + output.getLastPathSegment());
        }
        // The gallery or camera app's part: a 4000x3000 JPEG, handed back as the activity result.
        picture.getParentFile().mkdirs();
        // A blank 4000x3000 image is enough to show whether the app scales it before sending it
        // on.
        ImageIO.write(new BufferedImage(4000, 3000, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        System.out.println("[start] picture delivered: " + picture + " (4000x3000, " + picture.length() + " bytes)");
        // The gallery path answers with the file's Uri as data; the camera path answers with no
        // data, because the picture is already at EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                call.equals("camera") ? new Intent().setData(Uri.fromFile(picture)) : null);

        // Accepts only a single-quoted Base64 argument, so any other call shape or extra
        // characters fail to match.
        Pattern js = Pattern.compile("onImageCaptured\\('([A-Za-z0-9+/=]*)'\\)");
        // Keeps running the main looper until the last JavaScript the WebView evaluated starts
        // with onImageCaptured.
        MainLooper.idleUntil(() -> String.valueOf(shadowOf(webView(activity)).getLastEvaluatedJavascript()).startsWith("onImageCaptured"));
        String sent = String.valueOf(shadowOf(webView(activity)).getLastEvaluatedJavascript());
        Matcher match = js.matcher(sent);
        // A script that starts with onImageCaptured but fails the pattern is reported here rather
        // than decoded.
        if (!match.matches()) {
            System.out.println("[start] no picture sent to the page (last JS: " + sent + ")");
            return true;
        }
        String base64 = match.group(1);
        // Decoding and reading the image back gives the size the page actually received, for
        // example a scaled width and height instead of 4000x3000.
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.decode(base64, Base64.DEFAULT)));
        // At most 24 Base64 characters are printed, so short strings are shown whole.
        System.out.println("[start] JS to page: onImageCaptured('" + base64.substring(0, Math.min(24, base64.length()))
                + "...') Base64 length " + base64.length() + ", a " + image.getWidth() + "x" + image.getHeight() + " JPEG");
        return true;
    }

    private static boolean review(Activity activity) throws Exception {
        // The review library's own fake stands in for Play (no Play Store here); this one also says what it was asked.
        ReviewApplicationHandler.setFakeReviewManager(context -> new FakeReviewManager(context) {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                System.out.println("[start] Play review: requestReviewFlow()");
                return super.requestReviewFlow();
            }

            @Override
            public Task<Void> launchReviewFlow(Activity over, ReviewInfo info) {
                // The task is checked at once; the line prints "completed" on success and the
                // exception otherwise.
                Task<Void> task = super.launchReviewFlow(over, info);
                System.out.println("[start] Play review: launchReviewFlow over " + over.getClass().getSimpleName()
                        + " -> " + (task.isSuccessful() ? "completed" : "failed: " + task.getException()));
                return task;
            }
        });
        WebView webView = webView(activity);
        String url = webView.getUrl() != null ? webView.getUrl() : "https://www.shop.example";
        // onPageFinished runs for the current page before the review call, so the client's
        // per-page handling has already happened.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        System.out.println("[start] page finished: " + url);
        ReviewBridge review = (ReviewBridge) shadowOf(webView).getJavascriptInterface("ReviewApplicationInterface");
        System.out.println("[start] page: ReviewApplicationInterface.review()");
        fromPage(review::review);
        // Restores a plain fake afterwards, so later review calls print nothing extra.
        ReviewApplicationHandler.setFakeReviewManager(FakeReviewManager::new);
        return true;
    }

    // ---- end of main screen and JS bridges ----

    // ---- Google Pay and sign-in ----

    /**
     * For StartApp to call before it launches the activity, so that a -Dstart.url login-google or
     * login-facebook link waits for the google / facebook action's answer: the host's part for sign-in.
     */
    static void beforeLaunch() {
        // The Facebook SDK is set up before the provider is installed, so a sign-in link followed
        // as the activity starts finds both in place.
        signInHost();
        GoogleSignInManager.setCredentialProvider(GOOGLE_ACCOUNT_SHEET);
    }

    /** Android creates the manifest's FacebookInitProvider at process start; Robolectric creates no providers. */
    private static void signInHost() {
        if (!FacebookSdk.isInitialized()) {
            // Registering the provider runs its onCreate, which initializes the SDK; the
            // isInitialized check keeps it to one registration.
            org.robolectric.Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "pl.zallavan.FacebookInitProvider");
        }
    }

    /** The Google account sheet stand-in's pending request: it waits for the google action's answer. */
    private static kotlin.coroutines.Continuation<Object> pendingGoogleRequest;

    /**
     * The provider never answers itself. It stores the continuation and returns
     * COROUTINE_SUSPENDED, which tells the Kotlin caller to stay suspended until the google action
     * calls resumeWith. A second request before an answer replaces the first.
     */
    @SuppressWarnings("unchecked")
    private static final GoogleSignInManager.CredentialProvider GOOGLE_ACCOUNT_SHEET = (hostActivity, request, continuation) -> {
        System.out.println("[start] Google account sheet shown (Credential Manager request with "
                + request.getCredentialOptions().get(0).getClass().getSimpleName() + "), waiting for the google action");
        // The double cast through Object drops the continuation's generic type so any
        // kotlin.Result value can be passed to resumeWith.
        pendingGoogleRequest = (kotlin.coroutines.Continuation<Object>) (Object) continuation;
        return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    };

    /** What the Google account sheet answers (as a kotlin.Result): a credential with this ID token, a cancel or an error. */
    private static Object googleAnswer(String answer) {
        // "cancel" and "fail" give failures; any other text is used as the ID token.
        switch (answer) {
            case "cancel":
                // createFailure wraps the exception as a failed kotlin.Result, which resumeWith
                // makes the suspended call throw.
                return kotlin.ResultKt.createFailure(new androidx.credentials.exceptions.GetCredentialCancellationException("The user closed the sheet"));
            case "fail":
                return kotlin.ResultKt.createFailure(new androidx.credentials.exceptions.NoCredentialException("No Google account on the device"));
            default:
                // A successful kotlin.Result is the plain value, so the response is returned
                // unwrapped.
                return new androidx.credentials.GetCredentialResponse(new com.google.android.libraries.identity.googleid.GoogleIdTokenCredential.Builder()
                        .setId("user@example.com").setIdToken(answer).build());
        }
    }

    private static boolean google(Activity activity, String answer) throws Exception {
        signInHost();
        // Attached before anything is followed or resumed, so posts made while the answer is
        // handled are recorded.
        PostedForms posts = PostedForms.attach((WebViewActivity) activity);
        if (pendingGoogleRequest == null) {
            // No sheet is waiting (no -Dstart.url login-google link, or StartApp did not call beforeLaunch):
            // the page's link is followed, and the sheet answers as soon as it is shown.
            GoogleSignInManager.setCredentialProvider(GOOGLE_ACCOUNT_SHEET);
            followSignInLink(activity, "login-google");
        }
        After after = new After(activity);
        System.out.println("[start] Google account sheet answers: " + (answer.equals("cancel") || answer.equals("fail") ? answer : "ID token " + answer));
        // The field is cleared before resuming, so a request that the resume itself starts is kept
        // rather than wiped out.
        kotlin.coroutines.Continuation<Object> pending = pendingGoogleRequest;
        pendingGoogleRequest = null;
        pending.resumeWith(googleAnswer(answer));
        idle();
        printPosts(posts, activity);
        after.print();
        return true;
    }

    private static boolean facebook(Activity activity, String answer) throws Exception {
        signInHost();
        PostedForms posts = PostedForms.attach((WebViewActivity) activity);
        // Searches the for-result queue for a login screen already started, such as one started by
        // a start.url link.
        ShadowActivity.IntentForResult loginScreen = facebookLoginScreen(activity);
        if (loginScreen == null) {
            followSignInLink(activity, "login-facebook");
            loginScreen = facebookLoginScreen(activity);
            // The same start also sits in the plain started-activity queue; draining it keeps
            // After.print from reporting it again.
            while (shadowOf(activity).getNextStartedActivity() != null) { /* the same start */ }
            System.out.println("[start] started for result: " + StartApp.describe(loginScreen.intent) + " code " + loginScreen.requestCode);
        }
        After after = new After(activity);
        System.out.println("[start] Facebook login screen answers: " + (answer.equals("cancel") ? "cancel" : "access token " + answer));
        if (answer.equals("cancel")) {
            // The helpers deliver the login screen's result to the activity with the request code
            // it was started with.
            FacebookLoginScreen.cancel(shadowOf(activity), loginScreen);
        } else {
            FacebookLoginScreen.logIn(shadowOf(activity), loginScreen, answer);
        }
        idle();
        printPosts(posts, activity);
        after.print();
        return true;
    }

    /** The Facebook SDK's login screen the activity started for a result, or null. */
    private static ShadowActivity.IntentForResult facebookLoginScreen(Activity activity) {
        ShadowActivity.IntentForResult started;
        // Consumes the for-result queue while searching: entries before the match are dropped, and
        // entries after it stay.
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (started.intent.getComponent() != null
                    && started.intent.getComponent().getClassName().equals(com.facebook.FacebookActivity.class.getName())) {
                return started;
            }
        }
        return null;
    }

    /** The page's sign-in button: -Dstart.url when it is this link, else a link back to the cart. */
    private static void followSignInLink(Activity activity, String host) {
        String start = System.getProperty("start.url", "");
        String url = start.startsWith("shopapp://" + host) ? start : "shopapp://" + host + "?return_url=koszyk&source=1";
        System.out.println("[start] page: link " + url);
        WebView webView = webView(activity);
        // The return value is ignored; only what the client does with the link matters here.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, mainFrame(url));
        idle();
    }

    private static void printPosts(PostedForms posts, Activity activity) {
        for (PostedForms.Post post : posts.all()) {
            System.out.println("[start] WebView posts to: " + post.url);
            System.out.println("[start]   form body: " + post.body);
        }
        // With nothing posted, the looper runs two more seconds before the progress bar is
        // checked, so short delayed hides have taken effect.
        if (posts.all().isEmpty()) {
            View progress = activity.findViewById(R.id.progress_bar);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            System.out.println("[start] nothing posted; progress bar " + (progress.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        }
    }

    private static boolean pay(Activity activity, String argument) throws Exception {
        signInHost(); // onActivityResult asks the Facebook SDK for its request code
        // "T42:paid" gives transactionId T42 and a payment; "T42" gives T42 and no payment.
        boolean paid = argument.endsWith(":paid");
        String transactionId = paid ? argument.substring(0, argument.length() - ":paid".length()) : argument;
        // The PaymentsClient test state is static, so it is reset before and after the action to
        // keep one action's setup out of the next.
        com.google.android.gms.wallet.PaymentsClient.resetForTest();
        // With :paid the sheet returns token gpay-token-T42 for transaction T42; without it no
        // token is set.
        if (paid) com.google.android.gms.wallet.PaymentsClient.setPaymentTokenForTest("gpay-token-" + transactionId);
        System.out.println("[start] Google Pay stand-in: " + (paid ? "the user pays (gateway token gpay-token-" + transactionId + ")" : "the user does not pay"));
        app.webbridge.PaymentBridge bridge = (app.webbridge.PaymentBridge) shadowOf(webView(activity)).getJavascriptInterface("TokenPaymentInterface");
        System.out.println("[start] page: TokenPaymentInterface.createPayment('" + transactionId + "')");
        // Waits until JavaScript to TokenPaymentResultInterface is evaluated, or the polling runs
        // out.
        toPage(activity, "window.TokenPaymentResultInterface.", () -> bridge.createPayment(transactionId));
        // Null means the bridge never asked for the Google Pay sheet.
        String sheet = com.google.android.gms.wallet.PaymentsClient.getLastPaymentDataRequestForTest();
        System.out.println("[start] Google Pay sheet: " + (sheet == null ? "not shown" : sheet));
        com.google.android.gms.wallet.PaymentsClient.resetForTest();
        return true;
    }

    private static boolean wallet(Activity activity, String argument) throws Exception {
        com.google.android.gms.wallet.PaymentsClient.resetForTest();
        // Any argument other than exactly "ready" leaves the wallet not ready.
        if (argument.equals("ready")) com.google.android.gms.wallet.PaymentsClient.setReadyToPayForTest(true);
        System.out.println("[start] Google Pay stand-in: wallet " + (argument.equals("ready") ? "ready to pay" : "not ready"));
        app.webbridge.WalletBridge bridge = (app.webbridge.WalletBridge) shadowOf(webView(activity)).getJavascriptInterface("GPayWalletInterface");
        System.out.println("[start] page: GPayWalletInterface.isGPayWalletAvailable()");
        // Also waits for an API request whose body contains GooglePayVerificationStatus, not only
        // for the result JavaScript.
        toPage(activity, "window.GPayWalletResultInterface.", bridge::isGPayWalletAvailable, "GooglePayVerificationStatus");
        com.google.android.gms.wallet.PaymentsClient.resetForTest();
        return true;
    }

    /** The page calls a bridge; prints the API calls that followed and the JS sent back to the page. */
    private static void toPage(Activity activity, String prefix, Runnable call, String... awaitedRequests) throws Exception {
        stub.ShopApiServer api = stub.ShopApiServer.current();
        // Requests already recorded are skipped by index, so only those the call causes are
        // checked and printed.
        int before = api.requests().size();
        WebView webView = webView(activity);
        // A marker script replaces the last evaluated JavaScript, so an earlier result with the
        // same prefix cannot end the wait below early.
        webView.evaluateJavascript("/* before the page's call */", null);
        fromPage(call);
        // Polls up to 500 times, 20 ms apart, with the main looper idled in between: about ten
        // seconds. It is done when the prefix matches and every awaited string appears in some new
        // request's body; on timeout it prints whatever it has.
        for (int i = 0; i < 500; i++) {
            boolean done = String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).startsWith(prefix);
            List<stub.ShopApiServer.Recorded> made = api.requests().subList(before, api.requests().size());
            for (String body : awaitedRequests) {
                // Each awaited string must be found in at least one request made since the call.
                done &= made.stream().anyMatch(request -> request.body.contains(body));
            }
            if (done) break;
            Thread.sleep(20);
            idle();
        }
        for (stub.ShopApiServer.Recorded request : api.requests().subList(before, api.requests().size())) {
            System.out.println("[start] API: " + request + (request.body.isEmpty() ? "" : " " + request.body));
        }
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        // Prints "none" when the last script lacks the prefix, for example when only the marker
        // was evaluated.
        System.out.println("[start] JS to page: " + (js.startsWith(prefix) ? js : "none"));
    }

    // ---- end of Google Pay and sign-in ----
}
