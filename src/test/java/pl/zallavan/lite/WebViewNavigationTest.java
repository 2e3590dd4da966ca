/*
 * Exercises how WebViewActivity turns intents into page loads, and how the toolbar, the close
 * button and back presses move through WebView history. Intents arrive at launch, through
 * ActivityController.newIntent, from the dynamic shortcuts, or from the activity's own
 * startActivity calls; loadedUrl and loadedHeaders read what the WebView was last asked to load.
 * History is built with ShadowWebView.pushEntryToHistory, so each scenario starts from a known
 * back-forward list.
 */
package pl.zallavan.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.zallavan.lite.MainScreen.follow;
import static pl.zallavan.lite.MainScreen.launch;
import static pl.zallavan.lite.MainScreen.loadedHeaders;
import static pl.zallavan.lite.MainScreen.loadedUrl;
import static pl.zallavan.lite.MainScreen.started;
import static pl.zallavan.lite.MainScreen.webView;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.webkit.WebView;
import android.widget.TextView;
import java.util.Collections;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;
import pl.zallavan.R;
import testing.ShopApi;

/** The main screen's intents (openIntent, onNewIntent, IntentInterceptor), the toolbar, back and close. */
@RunWith(RobolectricTestRunner.class)
public class WebViewNavigationTest {
    private static final String SITE = "https://www.shop.example";

    @BeforeClass
    public static void api() throws Exception {
        ShopApi.server();
    }

    /**
     * A browsable VIEW intent, as another app would send; the browsable category is what marks a
     * link as a deep link.
     */
    private static Intent deepLink(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
    }

    @Test
    public void intentsOpenTheirLinkDeepLinksTagged() {
        ActivityController<WebViewActivity> controller = launch(deepLink(SITE + "/p/1?x=1"));
        WebViewActivity activity = controller.get();
        // The existing query is kept and the tag is added after it with "&". The load carries a
        // Referer header set to the site root.
        assertEquals(SITE + "/p/1?x=1&utm_source=deeplink", loadedUrl(activity));
        assertEquals(Collections.singletonMap("Referer", SITE), loadedHeaders(activity));

        // A link that already has utm_source keeps it unchanged and gets no deeplink tag.
        controller.newIntent(deepLink(SITE + "/p/2?utm_source=push"));
        assertEquals(SITE + "/p/2?utm_source=push", loadedUrl(activity));
        // A plain intent with only a "url" extra loads that URL as given.
        controller.newIntent(new Intent().putExtra("url", SITE + "/p/3"));
        assertEquals(SITE + "/p/3", loadedUrl(activity));
        // The launcher intent brings the screen back to the home page.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(SITE, loadedUrl(activity));

        // A link another app hands over that is no web page goes where its rule sends it, unchanged.
        started(activity);
        // A tel: link is not loaded in the WebView; a dial intent with the same data is started
        // instead.
        controller.newIntent(deepLink("tel:123"));
        List<Intent> intents = started(activity);
        assertEquals(1, intents.size());
        assertEquals(Intent.ACTION_DIAL, intents.get(0).getAction());
        assertEquals("tel:123", intents.get(0).getDataString());

        // The app shortcuts' own intents: not browsable, so no deep-link tag.
        for (ShortcutInfo shortcut : activity.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            controller.newIntent(shortcut.getIntent());
            if (shortcut.getId().equals("shortcut_scan")) {
                intents = started(activity);
                assertEquals(1, intents.size());
                assertEquals(BarcodeLauncherActivity.class.getName(), intents.get(0).getComponent().getClassName());
            } else {
                assertEquals(shortcut.getIntent().getDataString(), loadedUrl(activity));
            }
        }
    }

    @Test
    public void linkIntentsFromThePageStayInTheApp() {
        WebViewActivity activity = launch().get();
        started(activity);

        // A shop link started from the screen is caught and loaded in the WebView instead of
        // leaving the app.
        activity.startActivity(deepLink(SITE + "/p/5"));
        assertEquals(SITE + "/p/5", loadedUrl(activity));
        // A foreign link tagged with this app's package as EXTRA_APPLICATION_ID also stays in the
        // app; idle lets the queued load run before it is read.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://blog.example/a"))
                .putExtra(Browser.EXTRA_APPLICATION_ID, activity.getPackageName()), new Bundle());
        MainScreen.idle();
        assertEquals("https://blog.example/a", loadedUrl(activity));
        assertEquals(Collections.singletonMap("Referer", SITE), loadedHeaders(activity));
        assertTrue(started(activity).isEmpty());

        // The screen's own intents leave the app.
        Intent external = new Intent(Intent.ACTION_VIEW, Uri.parse("https://other.example/"));
        activity.startActivity(external);
        assertEquals(Collections.singletonList(external), started(activity));
    }

    @Test
    public void toolbarShowsForeignHostsAndCloseReturnsToTheLastShopPage() {
        WebViewActivity activity = launch().get();
        WebView webView = webView(activity);
        ShadowWebView shadow = shadowOf(webView);

        // A page on a foreign host shows the toolbar titled with its host; a shop page hides it
        // again.
        shadow.getWebViewClient().onPageStarted(webView, "https://pay.example/checkout", null);
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals("pay.example", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        shadow.getWebViewClient().onPageStarted(webView, SITE + "/p/1", null);
        assertFalse(activity.getSupportActionBar().isShowing());

        // History: home, a product, a cart on a shop subdomain, then foreign checkout. Close
        // passes over both later entries and lands on /p/1.
        for (String url : new String[] {SITE, SITE + "/p/1", "https://koszyk.shop.example/cart", "https://pay.example/checkout"}) {
            shadow.pushEntryToHistory(url);
        }
        activity.findViewById(R.id.close_button).performClick();
        assertEquals(SITE + "/p/1", webView.copyBackForwardList().getCurrentItem().getUrl());

        // A shop page seen twice, and a foreign page gone back from: close counts every entry.
        webView.clearHistory();
        for (String url : new String[] {SITE + "/p/2", SITE + "/p/1", SITE + "/p/2", "https://pay.example/checkout"}) {
            shadow.pushEntryToHistory(url);
        }
        activity.findViewById(R.id.close_button).performClick();
        assertEquals(2, webView.copyBackForwardList().getCurrentIndex());
        webView.clearHistory();
        for (String url : new String[] {SITE, SITE + "/p/1", "https://pay.example/a", "https://pay.example/b"}) {
            shadow.pushEntryToHistory(url);
        }
        // goBack moves the current entry to pay.example/a at index 2; close from there still goes
        // back past it to /p/1 at index 1.
        webView.goBack();
        activity.findViewById(R.id.close_button).performClick();
        assertEquals(SITE + "/p/1", webView.copyBackForwardList().getCurrentItem().getUrl());
    }

    @Test
    public void backFollowsTheHistoryRules() {
        WebViewActivity activity = launch().get();
        WebView webView = webView(activity);
        ShadowWebView shadow = shadowOf(webView);
        for (String url : new String[] {SITE, SITE + "/p/1", SITE + "/p/2"}) {
            shadow.pushEntryToHistory(url);
        }
        // Makes /p/2 the screen's current page, so back is judged from there.
        follow(activity, SITE + "/p/2");

        // Deeper in the shop: one page back.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(SITE + "/p/1", webView.copyBackForwardList().getCurrentItem().getUrl());
        // One page after the home page: home is loaded, and its load clears the history.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(SITE, loadedUrl(activity));
        // Finishing the home load clears the back-forward list, leaving size 0.
        shadow.getWebViewClient().onPageFinished(webView, SITE);
        assertEquals(0, webView.copyBackForwardList().getSize());

        // Only a foreign page: home.
        follow(activity, "https://blog.example/a");
        shadow.pushEntryToHistory("https://blog.example/a");
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(SITE, loadedUrl(activity));
        assertFalse(activity.isFinishing());

        // Only the home page: the screen closes.
        webView.clearHistory();
        shadow.pushEntryToHistory(SITE);
        activity.getOnBackPressedDispatcher().onBackPressed();
        // With only the home page in history, back finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
