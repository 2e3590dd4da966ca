/*
 * Drives WebViewActivity's start-up paths against one local shop API server started for the whole
 * class, then checks what reached the server and what the WebView loaded. Each test launches the
 * screen through MainScreen, uses await to wait for a side effect, and uses last to read the
 * newest recorded request for an endpoint. The paths covered are the install referrer, the consent
 * cookie backup, and both user-migration outcomes: no logged-in user, and a login that cannot be
 * carried over. All tests share the server, so event counts are taken as offsets before acting.
 */
package pl.zallavan.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;
import app.di3.AppModule;
import app.request.UiTestInterceptor;
import cookies.CookieBackup;
import installation.PlayReferrerService;
import java.util.List;
import java.util.function.BooleanSupplier;
import login.LoginType;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import pl.zallavan.lite.managers.PreferencesStore;
import pl.zallavan.model.entities.BaseWishList;
import stub.ShopApiServer;
import testing.ShopApi;

/** Start-up flows run by WebViewActivity: install referrer, consents, user migration. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowsTest {
    /**
     * Expected URLs are built from this by plain concatenation, so it has no trailing slash; the
     * root page is matched as SITE or SITE + "/".
     */
    private static final String SITE = "https://www.shop.example";
    private static ShopApiServer api;

    /**
     * One server serves every test in the class, so its recorded requests pile up across tests and
     * checks must look at the newest calls.
     */
    @BeforeClass
    public static void startApi() throws Exception {
        api = ShopApi.server();
    }

    /**
     * Idles the main looper until the condition holds or MainScreen gives up, then checks it once
     * more. A timeout therefore fails here with "timed out" rather than at a later, less clear
     * assertion.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        MainScreen.idleUntil(condition);
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Returns the newest request recorded for a path. If none was made, calls.get(-1) throws,
     * which fails the test before any body check.
     */
    private static ShopApiServer.Recorded last(String path) {
        List<ShopApiServer.Recorded> calls = api.requestsTo(path);
        return calls.get(calls.size() - 1);
    }

    @Test
    public void playReferrerGoesThroughTheApiAndRidesOnTheFirstSiteUrlOnly() throws Exception {
        // The referrer has two utm parameters plus gclid. Only the utm pair is expected on the
        // first site URL; gclid and the given time value are expected in the API body instead.
        PlayReferrerService.install("utm_source=google-play&utm_medium=organic&gclid=abc", 1_700_000_000L);
        WebViewActivity activity = MainScreen.launch().get();
        WebView webView = MainScreen.webView(activity);
        await(() -> shadowOf(webView).getLastLoadedUrl() != null);
        // The stand-in keeps the campaign parameters of the referrer.
        assertEquals(SITE + "?utm_source=google-play&utm_medium=organic", shadowOf(webView).getLastLoadedUrl());
        // The time value written as 1_700_000_000L must show up as the digits 1700000000 in the
        // JSON body.
        ShopApiServer.Recorded call = last("v1/frontend/install-referrer");
        assertTrue(call.body, call.body.contains("gclid") && call.body.contains("1700000000"));

        // A later navigation must not carry the referrer parameters again: /kawa loads exactly as
        // given.
        activity.getWebViewPresenter().handleUrl(Uri.parse(SITE + "/kawa"));
        assertEquals(SITE + "/kawa", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void pageStartSendsTheConsentCookieToTheApiAndBacksItUp() throws Exception {
        WebViewActivity activity = MainScreen.launch().get();
        WebView webView = MainScreen.webView(activity);
        // Counts the track events sent so far, so the later search only sees events sent after the
        // cookie change; earlier tests may already have sent ConsentsUpdated.
        int tracked = api.requestsTo("v1/events/track").size();
        // The cookie value is URL-encoded. "analytics%2Cads" is expected to be decoded to
        // "analytics,ads" both in the backup and in the consents body.
        CookieManager.getInstance().setCookie(SITE, "consentcookie=analytics%2Cads");
        // Calling the client's onPageStarted directly makes the screen read the cookie without a
        // real page load.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, SITE + "/", null);

        // A new CookieBackup over the same Application reads what the screen stored, so the check
        // does not depend on the screen's own instance.
        CookieBackup backup = new CookieBackup((pl.zallavan.lite.Application) activity.getApplication());
        await(() -> "analytics,ads".equals(backup.getConsentCookie()));
        ShopApiServer.Recorded call = last("v1/frontend/consents");
        assertEquals(200, call.status);
        assertTrue(call.body, call.body.contains("analytics,ads"));
        // skip(tracked) ignores events recorded before this test set the cookie.
        await(() -> api.requestsTo("v1/events/track").stream().skip(tracked).anyMatch(r -> r.body.contains("ConsentsUpdated")));
    }

    @Test
    public void withoutALoggedInUserTheOldAppsDataIsClearedAndPostedToTheSite() throws Exception {
        WebViewActivity activity = MainScreen.launch().get();
        PreferencesStore prefs = activity.getPreferencesManager();
        // Without this wait, the launch's own migration pass could run after the data below is
        // written and clear it before the explicit call.
        await(() -> !prefs.isFirstRun()); // the start's own migration pass has ended the first run
        WebView webView = MainScreen.webView(activity);
        // Attached before handleUserMigration, so the form post it sends is captured.
        PostedForms posts = PostedForms.attach(activity);
        // One offline wish list holding two product ids; its name "Ulubione" is expected to appear
        // in the posted WishLists= body.
        prefs.setOfflineWishList(List.of(new BaseWishList("Ulubione", List.of(101L, 203L), false)));
        Context app = activity.getApplication();
        // A leftover key in the "old_app" preferences; the migration is expected to remove it.
        app.getSharedPreferences("old_app", Context.MODE_PRIVATE).edit().putString("left", "over").commit();

        activity.getWebViewPresenter().handleUserMigration(webView.getUrl());
        await(() -> !posts.all().isEmpty());
        PostedForms.Post post = posts.all().get(0);
        assertEquals(SITE + "/Mobile-User-Migration", post.url);
        assertTrue(post.body, post.body.startsWith("WishLists=") && post.body.contains("Ulubione"));
        // After the post, both sources of old data must be empty: the stored wish list and the
        // "old_app" key.
        assertNull(prefs.getOfflineWishList());
        assertNull(app.getSharedPreferences("old_app", Context.MODE_PRIVATE).getString("left", null));
    }

    @Test
    public void loggedInUserIsAskedToLogInUnlessMigratedThenTheDataIsClearedAndReloaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Seeds a logged-in account before launch, so the start-up migration finds credentials and
        // a login type and takes the logged-in branch.
        app.getSharedPreferences("accountData", Context.MODE_PRIVATE).edit()
                .putString("accountCredentials", "jan:haslo").putInt("loggedBy", LoginType.ZALLAVAN.ordinal()).commit();
        // The debug panel's UI-test switch: every API call fails, so the session cannot be carried over.
        UiTestInterceptor uiTest = AppModule.Companion.getUiTestInterceptor();
        uiTest.setTestStrategy("throw_exception");
        WebViewActivity activity;
        // The try/finally turns the failing strategy off even if the dialog never shows, so later
        // tests get a working API.
        try {
            activity = MainScreen.launch().get();
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            uiTest.setTestStrategy(null);
        }
        WebView webView = MainScreen.webView(activity);
        // Accepting the dialog sends the user to the login page, with return_url set to the site
        // root.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MainScreen.idle();
        assertEquals(SITE + "/My-Account/Login?return_url=" + SITE, shadowOf(webView).getLastLoadedUrl());

        // Once the user is marked as migrated, handleUserMigration skips the login prompt and
        // takes the clear-and-reload branch.
        activity.getPreferencesManager().setUserMigrated(true);
        // Reload count before the call; exactly one more reload is expected.
        int reloads = shadowOf(webView).getReloadInvocations();
        activity.getWebViewPresenter().handleUserMigration(webView.getUrl());
        await(() -> shadowOf(webView).getReloadInvocations() == reloads + 1);
        // The stored credentials are removed as part of that branch.
        assertNull(app.getSharedPreferences("accountData", Context.MODE_PRIVATE).getString("accountCredentials", null));
    }
}
