/*
 * Helpers that start WebViewActivity as the launcher does and run the Robolectric main looper.
 * They also act for the WebView and the page: following links through the WebViewClient, calling
 * bridge methods from a separate thread, and reading the last loaded URL, headers and started
 * activities. launch must come before the other helpers. Helpers that trigger work end with idle
 * or idleUntil, so queued main-thread work has run before a test reads state.
 */
package pl.zallavan.lite;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import com.facebook.FacebookSdk;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import pl.zallavan.R;
import pl.zallavan.lite.intro.IntroActivity;
import testing.MainLooper;

/** Starts the main screen as the system does and plays the WebView's and the page's part in the tests. */
final class MainScreen {
    private MainScreen() {}

    static ActivityController<WebViewActivity> launch(Intent intent) {
        // On a device the manifest's FacebookInitProvider initializes the SDK when the process starts;
        // Robolectric creates no content providers, so the host's part is done here.
        if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        // setup() takes the activity through create, start and resume; idle() then runs the work
        // those steps posted.
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        idle();
        return controller;
    }

    static ActivityController<WebViewActivity> launch() {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /**
     * Waits for the start's migration pass, which clears the app's data (caches, preferences) and
     * then ends the first run: a test that leaves files or preferences for later waits for it first.
     */
    static void awaitStartSettled(WebViewActivity activity) throws InterruptedException {
        // isFirstRun turns false only when the migration pass ends. idleUntil keeps the main
        // looper turning while that pass's background work finishes.
        idleUntil(() -> !activity.getPreferencesManager().isFirstRun());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static WebView webView(WebViewActivity activity) {
        return activity.findViewById(R.id.webview);
    }

    static String loadedUrl(WebViewActivity activity) {
        return shadowOf(webView(activity)).getLastLoadedUrl();
    }

    static Map<String, String> loadedHeaders(WebViewActivity activity) {
        return shadowOf(webView(activity)).getLastAdditionalHttpHeaders();
    }

    /** A link the user follows in the page: the WebView asks its client first. */
    static boolean follow(WebViewActivity activity, String url) {
        WebView webView = webView(activity);
        // True means the app handled the link itself rather than letting the WebView load it.
        boolean handled = shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request(url, true));
        idle();
        return handled;
    }

    /** The activities started since the last call, oldest first, leaving out the first-run intro. */
    static List<Intent> started(WebViewActivity activity) {
        List<Intent> intents = new ArrayList<>();
        Intent next;
        // Each getNextStartedActivity call consumes one entry, so a later call of started() sees
        // only activities started after this one.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            // Intents without a component, such as implicit ACTION_VIEW intents, are always kept.
            if (next.getComponent() == null || !next.getComponent().getClassName().equals(IntroActivity.class.getName())) {
                // Robolectric hands out the most recent start first, so inserting each intent at
                // the front gives oldest first.
                intents.add(0, next);
            }
        }
        return intents;
    }

    /** The page calls a bridge method on the WebView's JavaBridge thread, not the main thread. */
    static void fromPage(Runnable call) throws InterruptedException {
        // A separate thread keeps the bridge method off the main looper, as on a device. join
        // waits for the call itself, and idle then runs whatever it posted to the main thread.
        Thread bridge = new Thread(call, "JavaBridge");
        bridge.start();
        bridge.join();
        idle();
    }

    /** Runs the main looper until the condition holds (work that passes through a background thread). */
    static void idleUntil(BooleanSupplier condition) {
        MainLooper.idleUntil(condition);
    }

    /**
     * The request is always a GET with a user gesture and no headers, and never a redirect;
     * mainFrame chooses between a page navigation and a subresource load.
     */
    static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return mainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
