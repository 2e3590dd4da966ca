/*
 * Gives the app what host services would give it. beforeLaunch runs once before the activity is
 * built: it sets the push token source and, for referrer entries in start.do, installs the
 * install-referrer answer. run handles push, token, referrer and cookie during StartApp's action
 * loop. It calls the app's own service or WebViewClient callbacks, waits on the main looper with
 * MainLooper.idleUntil until the expected notification or API request shows up, and prints only
 * the requests recorded after a count taken beforehand.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;
import com.google.firebase.messaging.RemoteMessage;
import cookies.CookieBackup;
import installation.PlayReferrerService;
import java.util.List;
import java.util.Objects;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import pl.zallavan.lite.WebViewActivity;
import pl.zallavan.lite.managers.CookieHandler;
import pl.zallavan.lite.managers.PushNotificationManager;
import pl.zallavan.lite.notifications.FCMService;
import stub.ShopApiServer;
import testing.MainLooper;

/** StartApp's actions for host services: push messages, the install referrer, consent cookie, migration. */
final class StartServices {
    private StartServices() {}

    /**
     * The host's part that must be in place before the activity starts; StartApp calls it before
     * it builds the activity. Firebase gives no push token here, so the stand-in at the boundary
     * gives one; a referrer:<referrer> action installs Play's install-referrer service (stand-in)
     * answering with it, since the activity asks for the referrer in onCreate.
     */
    static void beforeLaunch() {
        // The lambda ignores its argument and always returns the same token.
        PushNotificationManager.setFcmTokenSource(continuation -> "start-fcm-token");
        // Reads the same start.do list that StartApp loops over later, so a referrer entry is
        // installed here and is then handled a second time by run.
        for (String action : System.getProperty("start.do", "").split(",")) {
            if (action.startsWith("referrer:")) {
                String referrer = action.substring("referrer:".length());
                // The timestamp is passed in whole seconds (milliseconds divided by 1000).
                PlayReferrerService.install(referrer, System.currentTimeMillis() / 1000);
                System.out.println("[start] Play's install referrer (stand-in) answers: " + referrer);
            }
        }
    }

    /** Runs the named action and returns true, or returns false when the name is not one of these. */
    static boolean run(ActivityController<? extends Activity> controller, String name, String argument) throws Exception {
        switch (name) {
            case "push":
                push(controller, argument);
                return true;
            case "token":
                token(argument);
                return true;
            case "referrer":
                referrer(controller);
                return true;
            case "cookie":
                cookie(controller, argument);
                return true;
            default:
                return false;
        }
    }

    /** push:<url>[:<title>]: Firebase delivers a data message; the notification is tapped. */
    private static void push(ActivityController<? extends Activity> controller, String argument) throws Exception {
        String url = argument;
        String title = "Zallavan";
        int colon = argument.lastIndexOf(':');
        if (colon > argument.indexOf("://") + 2 && argument.indexOf('/', colon) < 0) {
            url = argument.substring(0, colon);
            title = argument.substring(colon + 1);
        }
        Application app = RuntimeEnvironment.getApplication();
        // Granted only when missing, so the message marks a real change; without the grant no
        // notification would be expected.
        if (app.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
            System.out.println("[start] POST_NOTIFICATIONS granted (the user allowed notifications)");
        }
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The count before delivery lets the wait notice a new notification even when older ones
        // are present.
        int before = shadowOf(notifications).getAllNotifications().size();
        FCMService service = Robolectric.setupService(FCMService.class);
        service.onMessageReceived(new RemoteMessage.Builder("shop@fcm.googleapis.com")
                .addData("text1", title).addData("url", url).build());
        // await returns false when the condition never came true, and then there is no
        // notification to tap.
        if (!await(() -> shadowOf(notifications).getAllNotifications().size() > before)) {
            System.out.println("[start] no notification posted");
            return;
        }
        Notification posted = null;
        // Picks the notification with the latest when; on a tie the earlier one in the list is
        // kept.
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            if (posted == null || notification.when > posted.when) posted = notification;
        }
        // The saved intent is what the system would send when the content PendingIntent fires.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        System.out.println("[start] notification posted on " + posted.getChannelId() + ": \""
                + posted.extras.getString(Notification.EXTRA_TITLE) + "\", tap opens " + StartApp.describe(tap));
        // The activity is singleTask and running, so the tap reaches it as a new intent.
        controller.newIntent(tap);
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = StartApp.findWebView(controller.get().getWindow().getDecorView());
        System.out.println("[start] tapped: WebView loads " + shadowOf(webView).getLastLoadedUrl());
    }

    /** token:<value>: Firebase hands the app a new registration token. */
    private static void token(String token) throws Exception {
        ShopApiServer api = ShopApiServer.current();
        int before = api.requests().size();
        FCMService service = Robolectric.setupService(FCMService.class);
        service.onNewToken(token);
        // Checked before waiting, because without push enabled no register request comes and the
        // wait would run to its limit.
        if (!service.getNotificationsManager().isPushEnabled()) {
            System.out.println("[start] push not enabled (no POST_NOTIFICATIONS grant): the token is not registered");
            return;
        }
        // Waits for a register request that carries this exact token, not just any register call.
        await(() -> api.requestsTo("v1/push/register").stream().anyMatch(r -> r.body.contains(token)));
        printRequests(before);
    }

    /** referrer:<referrer>: installed by beforeLaunch; prints the API call and the first URL it gave. */
    private static void referrer(ActivityController<? extends Activity> controller) throws Exception {
        ShopApiServer api = ShopApiServer.current();
        WebView webView = StartApp.findWebView(controller.get().getWindow().getDecorView());
        // The referrer was installed by beforeLaunch, so this only waits for the API call and for
        // the WebView's first load.
        await(() -> !api.requestsTo("v1/frontend/install-referrer").isEmpty() && shadowOf(webView).getLastLoadedUrl() != null);
        for (ShopApiServer.Recorded call : api.requestsTo("v1/frontend/install-referrer")) {
            System.out.println("[start] API: " + call + " " + call.body);
        }
        System.out.println("[start] first URL (with the referrer's session id): " + shadowOf(webView).getLastLoadedUrl());
    }

    /** cookie:<value>: the site has set the consent cookie (URL-encoded, %2C for commas); a page starts. */
    private static void cookie(ActivityController<? extends Activity> controller, String value) throws Exception {
        ShopApiServer api = ShopApiServer.current();
        int before = api.requests().size();
        WebViewActivity activity = (WebViewActivity) controller.get();
        String site = activity.getUrlProvider().getSiteUrl().toString();
        // The cookie is set on the site URL, the same URL the consent cookie is read from just
        // below.
        CookieManager.getInstance().setCookie(site, "consentcookie=" + value);
        WebView webView = StartApp.findWebView(activity.getWindow().getDecorView());
        // Before any load the WebView has no URL, so the site URL stands in as the started page.
        String page = webView.getUrl() != null ? webView.getUrl() : site;
        CookieBackup backup = new CookieBackup((pl.zallavan.lite.Application) activity.getApplication());
        String cookie = new CookieHandler().getConsentCookie(site);
        // Compared before onPageStarted, because after it the backup may already hold the new
        // value, as the wait below expects.
        boolean changed = !Objects.equals(cookie, backup.getConsentCookie());
        shadowOf(webView).getWebViewClient().onPageStarted(webView, page, null);
        if (!changed) {
            System.out.println("[start] consent cookie unchanged (" + cookie + "): no consents call");
            return;
        }
        // The wait ends on a nonfatal event, or once the backup equals the new cookie and a track
        // event has been sent.
        await(() -> api.requests().stream().skip(before).anyMatch(r -> r.path.equals("v1/events/nonfatal"))
                || (Objects.equals(cookie, backup.getConsentCookie())
                        && api.requests().stream().skip(before).anyMatch(r -> r.path.equals("v1/events/track"))));
        printRequests(before);
        System.out.println("[start] consent cookie backed up: " + backup.getConsentCookie());
    }

    private static boolean await(BooleanSupplier condition) {
        // Returns idleUntil's result, which push reads as false when its condition never came
        // true.
        return MainLooper.idleUntil(condition);
    }

    private static void printRequests(int since) {
        List<ShopApiServer.Recorded> requests = ShopApiServer.current().requests();
        // The since index is a request count taken before the action, so only calls made after it
        // are printed.
        for (ShopApiServer.Recorded call : requests.subList(since, requests.size())) {
            System.out.println("[start] API: " + call + " " + call.body);
        }
    }
}
