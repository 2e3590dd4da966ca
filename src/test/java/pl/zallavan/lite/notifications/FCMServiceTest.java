/*
 * Delivers push messages and new tokens to FCMService by calling its Firebase callbacks directly,
 * then checks the results from outside. Posted notifications are read from the shadow
 * NotificationManager. The stub API records image downloads and token registrations. Granting
 * POST_NOTIFICATIONS on the shadow application is what allows both posting and registration, so
 * each test decides whether and when the grant happens. Image loading and registration are
 * asynchronous, so those tests keep idling the main looper until the expected effect shows up.
 */
package pl.zallavan.lite.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import com.google.firebase.messaging.RemoteMessage;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.zallavan.R;
import pl.zallavan.lite.WebViewActivity;
import stub.ShopApiServer;
import testing.ShopApi;
import testing.MainLooper;

/** Push messages and tokens, delivered to the service as Firebase would. */
@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {
    private static ShopApiServer api;
    /**
     * The Robolectric application, used both to grant permissions and to reach the notification
     * and activity shadows.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startApi() throws Exception {
        api = ShopApi.server();
    }

    /**
     * Fails the test with "timed out" when MainLooper.idleUntil returns false instead of seeing
     * the condition hold.
     */
    private static void await(BooleanSupplier condition) {
        assertTrue("timed out", MainLooper.idleUntil(condition));
    }

    private List<Notification> posted() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /**
     * Arguments alternate between key and value and are added as data entries; an odd count throws
     * ArrayIndexOutOfBoundsException at keysAndValues[i + 1].
     */
    private static RemoteMessage message(String... keysAndValues) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("shop@fcm.googleapis.com");
        for (int i = 0; i < keysAndValues.length; i += 2) builder.addData(keysAndValues[i], keysAndValues[i + 1]);
        return builder.build();
    }

    @Test
    public void dataMessageIsPostedOnlyWithTheGrantAndItsTapOpensTheUrl() {
        FCMService service = Robolectric.setupService(FCMService.class);
        RemoteMessage message = message("text1", "Promocja", "text2", "Kawa -20%", "url", "https://www.shop.example/kawa");
        service.onMessageReceived(message);
        // Without the notification grant, a received message posts nothing.
        assertTrue(posted().isEmpty());

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The same message sent again after the grant is posted, which shows the grant is checked
        // on every message.
        service.onMessageReceived(message);
        Notification notification = posted().get(0);
        // text1 becomes the title, text2 becomes the text, and the notification goes on the
        // default channel.
        assertEquals("zallavan_lite_notifications_default", notification.getChannelId());
        assertEquals("Promocja", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Kawa -20%", notification.extras.getString(Notification.EXTRA_TEXT));

        // The intent saved in the tap's PendingIntent targets WebViewActivity, and opening the
        // activity with it loads the message's url.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(WebViewActivity.class.getName(), tap.getComponent().getClassName());
        WebViewActivity opened = Robolectric.buildActivity(WebViewActivity.class, tap).setup().get();
        // The URL is loaded only after queued main-thread work has run, so the looper is idled
        // before the WebView is read.
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = opened.findViewById(R.id.webview);
        assertEquals("https://www.shop.example/kawa", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void eachNotificationWithoutAUrlKeepsItsOwnTap() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        FCMService service = Robolectric.setupService(FCMService.class);
        service.onMessageReceived(message("text1", "Pierwsza"));
        Thread.sleep(10); // pushes come at different times, and the notification id is taken from the clock
        service.onMessageReceived(message("text1", "Druga"));
        // Two entries rather than one, because the second notification got its own id and did not
        // replace the first.
        assertEquals(2, posted().size());

        for (Notification notification : posted()) {
            // Each tap starts one activity, and getNextStartedActivity consumes it, so every pass
            // through the loop checks a different start.
            notification.contentIntent.send();
            Intent tap = shadowOf(app).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), tap.getComponent().getClassName());
        }
    }

    @Test
    public void imageUrlServedByTheApiBecomesTheBigPicture() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        FCMService service = Robolectric.setupService(FCMService.class);
        service.onMessageReceived(message("text1", "Nowość", "url", "https://www.shop.example/nowe",
                "imageUrl", api.baseUrl() + "images/push.png"));
        // The image is downloaded before the notification is posted, so the test waits for it
        // instead of reading straight away.
        await(() -> !posted().isEmpty());
        Notification notification = posted().get(0);
        assertEquals(Notification.BigPictureStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        // Either picture extra is accepted, because the check is only that a bitmap was attached.
        assertTrue(notification.extras.containsKey(Notification.EXTRA_PICTURE)
                || notification.extras.containsKey(Notification.EXTRA_PICTURE_ICON));
        // Proves the picture came from the URL the message named on the stub API.
        assertFalse(api.requestsTo("images/push.png").isEmpty());
    }

    @Test
    public void newTokenIsRegisteredWithTheApiWhilePushIsEnabled() throws Exception {
        FCMService service = Robolectric.setupService(FCMService.class);
        // This token arrives before the grant, and the last assertion shows it is never
        // registered.
        service.onNewToken("token-without-grant");
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        service.onNewToken("token-with-grant");
        await(() -> api.requestsTo("v1/push/register").stream().anyMatch(r -> r.body.contains("token-with-grant")));
        ShopApiServer.Recorded registration = api.requestsTo("v1/push/register").stream()
                .filter(r -> r.body.contains("token-with-grant")).findFirst().orElse(null);
        assertNotNull(registration);
        // The stub answered this registration with 200.
        assertEquals(200, registration.status);
        assertFalse(api.requestsTo("v1/push/register").stream().anyMatch(r -> r.body.contains("token-without-grant")));
    }
}
