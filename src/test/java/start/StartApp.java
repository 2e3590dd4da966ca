/*
 * Runs the app from a Robolectric test method that asserts nothing. The @BeforeClass hook starts
 * ShopApiServer and puts its address in the zallavan.api.url system property before the
 * Application exists. start() then builds WebViewActivity from a launcher or VIEW intent, idles
 * the main looper, prints what happened and saves a PNG. Each start.do entry is split into a name
 * and an argument and offered to StartWeb, StartCapture, StartServices, StartPanel and StartIntro
 * in that order, with the looper idled after each one. Finally the run waits for API traffic to
 * settle and stops the server.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import pl.zallavan.lite.WebViewActivity;
import testing.DecodingMediaStore;

/**
 * The start command's host (README, "Start"): not a test. It does the host's part only: starts the
 * shop API stand-in, fires the launcher intent (or a VIEW intent for -Dstart.url), runs the main
 * looper, prints what the app did and saves a PNG of the window under target/.
 * -Dstart.do=action[:argument] (comma separated) then does what a user, the page or a host
 * service would do next; each area's actions are in a class of its own beside this one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DecodingMediaStore.class)
public class StartApp {

    /** Runs before Robolectric creates the Application, which already calls the API. */
    @BeforeClass
    public static void startApi() throws Exception {
        String api = stub.ShopApiServer.start(0);
        // Setting this in @BeforeClass makes it visible to the Application as soon as Robolectric
        // creates it; StartPanel's apiurl action clears it again so that the panel's value can
        // take effect.
        System.setProperty("zallavan.api.url", api);
        System.out.println("[start] shop API stand-in: " + api);
    }

    @Test
    public void start() throws Exception {
        // Must come before the activity is built: it sets the push token source and installs the
        // referrer answer that onCreate asks for.
        StartServices.beforeLaunch();
        // With the empty default the launcher intent is used; any other value is parsed as the
        // VIEW intent's data.
        String url = System.getProperty("start.url", "");
        Intent intent = url.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        // An explicit class name makes the intent reach WebViewActivity directly, whatever its
        // action and category.
        intent.setClassName(RuntimeEnvironment.getApplication(), WebViewActivity.class.getName());

        StartWeb.beforeLaunch();
        // setup() takes the activity through create, start, resume and visible, so later actions
        // see a running main screen.
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        Activity activity = controller.get();
        // Runs the tasks posted during setup, so loads, dialogs and started activities are
        // recorded before report reads them.
        shadowOf(Looper.getMainLooper()).idle();

        // report drains the activity's started-activity queue, so only this returned list tells
        // StartIntro whether the intro was started.
        java.util.List<Intent> started = report(activity);
        screenshot(activity, new File("target/start-" + activity.getClass().getSimpleName() + ".png"));
        StartIntro.openIfStarted(started);

        // An empty property splits into a single empty string, which the next line skips. For
        // example, "scan:123,intro:next" gives two actions: scan with 123, then intro with next.
        for (String action : System.getProperty("start.do", "").split(",")) {
            if (action.isEmpty()) continue;
            int colon = action.indexOf(':');
            String name = colon < 0 ? action : action.substring(0, colon);
            String argument = colon < 0 ? "" : action.substring(colon + 1);
            System.out.println("[start] do " + name + " " + argument);
            // The || chain stops at the first class that claims the name, so a name handled by an
            // earlier class never reaches a later one.
            if (!StartWeb.run(controller, name, argument)
                    && !StartCapture.run(controller, name, argument)
                    && !StartServices.run(controller, name, argument)
                    && !StartPanel.run(controller, name, argument)
                    && !StartIntro.run(controller, name, argument)) {
                System.out.println("[start] unknown action: " + name);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Work on other threads (a complaint's screenshot upload, say) may still be on its way to the
        // API: wait until no new request has come for half a second, 5 s at most.
        for (int seen = -1, waited = 0; seen != stub.ShopApiServer.current().requests().size() && waited < 5000; waited += 500) {
            seen = stub.ShopApiServer.current().requests().size();
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Stopped only after the wait above, so late requests are still answered.
        stub.ShopApiServer.current().stop();
    }

    /** Prints what the app did and returns the activities it started, oldest first. */
    static java.util.List<Intent> report(Activity activity) {
        // The search starts at the decor view, so it finds the first WebView anywhere in the
        // window; a screen without one skips the load report.
        WebView webView = findWebView(activity.getWindow().getDecorView());
        if (webView != null) {
            System.out.println("[start] WebView loads: " + shadowOf(webView).getLastLoadedUrl());
            Map<String, String> headers = shadowOf(webView).getLastAdditionalHttpHeaders();
            System.out.println("[start]   headers: " + headers);
        }
        java.util.List<Intent> started = new java.util.ArrayList<>();
        Intent next;
        // Each call removes the most recently started intent, so inserting at index 0 gives
        // oldest-first order. The queue is empty afterwards.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            started.add(0, next);
        }
        for (Intent intent : started) {
            System.out.println("[start] started: " + describe(intent));
        }
        ShortcutManager shortcuts = activity.getSystemService(ShortcutManager.class);
        for (ShortcutInfo info : shortcuts.getDynamicShortcuts()) {
            System.out.println("[start] shortcut: " + info.getShortLabel() + " -> " + info.getIntent().getData());
        }
        // The latest dialog may already be dismissed; only one that is still showing is reported.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[start] dialog: " + shadowOf(dialog).getTitle());
        }
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("[start] toast: " + ShadowToast.getTextOfLatestToast());
        }
        return started;
    }

    static String describe(Intent intent) {
        // An explicit intent is named by its class and an implicit one by its action. For example,
        // a VIEW intent with data gives "android.intent.action.VIEW " followed by the URI.
        String target = intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
        return target + (intent.getData() != null ? " " + intent.getData() : "");
    }

    /**
     * Depth-first search in child order: returns the first WebView found and null when the tree
     * has none.
     */
    static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static void screenshot(Activity activity, File file) {
        try {
            View root = activity.getWindow().getDecorView();
            // createBitmap rejects zero sizes, so a window that is not laid out still yields a 1x1
            // image instead of an exception.
            int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Real pixels depend on the class's NATIVE graphics mode.
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[start] screenshot: " + file);
        } catch (Throwable e) {
            System.out.println("[start] no screenshot (native graphics unavailable here): " + e);
        }
    }
}
