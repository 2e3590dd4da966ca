/*
 * Tests how links followed inside the main WebView screen are routed, driving the screen only
 * through the MainScreen helpers. Each test launches the screen, passes URLs to follow, and then
 * checks one of two outcomes: which intents were started for other apps, or which URL and headers
 * the WebView loaded. started both returns the intents started since the previous call and clears
 * them, so a bare call before following links removes whatever the launch itself started. The
 * launch loads SITE, which is why SITE shows up as the loaded URL and as the Referer value.
 */
package pl.zallavan.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.zallavan.lite.MainScreen.follow;
import static pl.zallavan.lite.MainScreen.launch;
import static pl.zallavan.lite.MainScreen.loadedHeaders;
import static pl.zallavan.lite.MainScreen.loadedUrl;
import static pl.zallavan.lite.MainScreen.started;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import java.util.Collections;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.zallavan.R;
import testing.ShopApi;

/** WebViewPresenterImpl.handleUrl's rules, reached as the WebView reaches them: a link followed in the page. */
@RunWith(RobolectricTestRunner.class)
public class WebViewRoutingTest {
    private static final String SITE = "https://www.shop.example";

    @BeforeClass
    public static void api() throws Exception {
        ShopApi.server();
    }

    @Test
    public void dialMailOfferAndPdfLinksGoToOtherApps() {
        WebViewActivity activity = launch().get();
        // The result is thrown away on purpose: this call only clears the intents started during
        // launch, so the count of four below covers just the links followed here.
        started(activity);

        // follow returns true for each of these links because it handles them itself instead of
        // letting the WebView load them.
        assertTrue(follow(activity, "tel:+48123456789"));
        assertTrue(follow(activity, "mailto:help@shop.example?subject=Order"));
        assertTrue(follow(activity, SITE + "/Click/Offer/?id=17"));
        // The extension is upper case and the host is not the shop's, so the PDF rule ignores case
        // and host.
        assertTrue(follow(activity, "https://other.example/terms.PDF"));
        List<Intent> intents = started(activity);
        assertEquals(4, intents.size());
        assertEquals(Intent.ACTION_DIAL + " tel:+48123456789", describe(intents.get(0)));
        assertEquals(Intent.ACTION_SENDTO + " mailto:help@shop.example?subject=Order", describe(intents.get(1)));
        assertEquals(Intent.ACTION_VIEW + " " + SITE + "/Click/Offer/?id=17", describe(intents.get(2)));
        assertEquals(Intent.ACTION_VIEW + " https://other.example/terms.PDF", describe(intents.get(3)));
        // None of the four links reached the WebView, so it still shows the page loaded at launch.
        assertEquals(SITE, loadedUrl(activity));

        // A bb offer and an offer click on a foreign host stay in the WebView.
        follow(activity, SITE + "/Click/Offer/?id=17&ot=bb");
        assertEquals(SITE + "/Click/Offer/?id=17&ot=bb", loadedUrl(activity));
        follow(activity, "https://other.example/Click/Offer/?id=3");
        assertEquals("https://other.example/Click/Offer/?id=3", loadedUrl(activity));
        assertTrue(started(activity).isEmpty());
    }

    @Test
    public void chromeExtensionLinkOpensItsHttpUrlOrTheUnknownErrorScreen() {
        WebViewActivity activity = launch().get();

        // The part after the extension id is a full https URL, and that URL is what gets loaded.
        follow(activity, "chrome-extension://efaidnbmnnnibpcajpcglclefindmkaj/https://www.shop.example/regulamin.html");
        assertEquals(SITE + "/regulamin.html", loadedUrl(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.no_connection_layout).getVisibility());

        // This link carries no http URL after the extension id, so the error screen is shown and
        // the page loaded before stays the last URL.
        follow(activity, "chrome-extension://efaidnbmnnnibpcajpcglclefindmkaj/viewer.html");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_connection_layout).getVisibility());
        assertEquals(activity.getString(R.string.unknown_error), ((TextView) activity.findViewById(R.id.error_message)).getText().toString());
        assertEquals(SITE + "/regulamin.html", loadedUrl(activity));
    }

    @Test
    public void appLinksOpenTheScannerAndFacebookLinksAreNotLoaded() {
        WebViewActivity activity = launch().get();
        started(activity);

        // A shopapp link starts the barcode launcher by its component name instead of going
        // through the WebView.
        follow(activity, "shopapp://scanner");
        List<Intent> intents = started(activity);
        assertEquals(1, intents.size());
        assertEquals(BarcodeLauncherActivity.class.getName(), intents.get(0).getComponent().getClassName());

        // A Facebook link is neither loaded nor handed to another app, so nothing is started and
        // the launch page stays loaded.
        follow(activity, "https://www.facebook.com/shop.example");
        assertTrue(started(activity).isEmpty());
        assertEquals(SITE, loadedUrl(activity));
    }

    @Test
    public void otherLinksLoadWithRefererAndTheSavedSessionIdOnce() throws Exception {
        WebViewActivity activity = launch().get();
        // Start-up has to settle before the saved query string is written, so that only the links
        // below can pick it up.
        MainScreen.awaitStartSettled(activity);
        // What the install referrer left for this session (UrlProvider.getSavedInstallReferrer).
        activity.getSharedPreferences("Application", Context.MODE_PRIVATE).edit()
                .putString("base_url_query_string", "sid=abc").commit();

        follow(activity, "https://blog.example/post");
        assertEquals("https://blog.example/post", loadedUrl(activity));
        // A foreign host gets exactly one extra header, Referer, set to the page it was followed
        // from.
        assertEquals(Collections.singletonMap("Referer", SITE), loadedHeaders(activity));

        follow(activity, SITE + "/?x=1");
        // The URL already has a query, so sid=abc is joined with &.
        assertEquals(SITE + "/?x=1&sid=abc", loadedUrl(activity));
        follow(activity, SITE);
        // Following the shop address again loads it unchanged, because the saved session id is
        // added only once.
        assertEquals(SITE, loadedUrl(activity));

        // A complaint form is loaded like any page.
        follow(activity, "https://zglos.shop.example/form?formId=7");
        assertEquals("https://zglos.shop.example/form?formId=7", loadedUrl(activity));
        assertEquals(Collections.singletonMap("Referer", SITE), loadedHeaders(activity));

        // From the account site no Referer is sent.
        follow(activity, "https://konto.shop.example/dane");
        follow(activity, SITE + "/p/1");
        assertEquals(SITE + "/p/1", loadedUrl(activity));
        // Coming from the account site, the shop page is loaded with no headers, not even Referer.
        assertTrue(loadedHeaders(activity).isEmpty());
    }

    /**
     * Gives the action and data joined by a space, for example "android.intent.action.DIAL
     * tel:+48123456789", so one assertion checks both.
     */
    static String describe(Intent intent) {
        return intent.getAction() + " " + intent.getData();
    }
}
