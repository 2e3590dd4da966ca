/*
 * Launches the activity with a fixed push token source, then plays the user's answers to the
 * notification permission prompt by calling onRequestPermissionsResult directly. A denial stores
 * the time the user was asked. setUpPushNotifications asks again only when that stored time is
 * more than thirty days old, which the test forces by moving it back. A grant leads to a push
 * registration request that carries the token, observed on the shared server.
 */
package pl.zallavan.lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import pl.zallavan.lite.managers.PreferencesStore;
import pl.zallavan.lite.managers.PushNotificationManager;
import stub.ShopApiServer;
import testing.ShopApi;

/** The notification prompt at start: request code 1, granted → register, denied → ask again in 30 days. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPromptTest {
    private static ShopApiServer api;
    /**
     * The token source in place before the test; the setter changes static state, so it is put
     * back after each test.
     */
    private Function1<? super Continuation<? super String>, ?> firebaseTokenSource;

    @BeforeClass
    public static void startApi() throws Exception {
        api = ShopApi.server();
    }

    /** Firebase cannot give a token here: the stand-in at the boundary gives one. */
    @Before
    public void standInToken() {
        firebaseTokenSource = PushNotificationManager.getFcmTokenSource();
        // The lambda ignores the continuation and returns the token at once, so no suspension
        // happens.
        PushNotificationManager.setFcmTokenSource(continuation -> "prompt-token");
    }

    @After
    public void firebaseToken() {
        PushNotificationManager.setFcmTokenSource(firebaseTokenSource);
    }

    @Test
    public void deniedPromptReturnsAfterThirtyDaysAndGrantedOneRegistersTheToken() throws Exception {
        WebViewActivity activity = MainScreen.launch().get();
        PreferencesStore prefs = activity.getPreferencesManager();
        // The user answers once the start is over (the first run ends by clearing the old app's data).
        MainScreen.idleUntil(() -> !prefs.isFirstRun());
        // The prompt made at start; its identity is compared later to tell whether a new request
        // was made.
        PermissionsRequest prompt = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, prompt.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, prompt.requestedPermissions);

        activity.onRequestPermissionsResult(1, prompt.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        // The denial stored the current time, so the stored value lies within a minute of now.
        assertTrue(System.currentTimeMillis() - prefs.getLastAskedMillis() < 60_000);
        // setUpPushNotifications is what each start runs after the install referrer.
        activity.getWebViewPresenter().setUpPushNotifications();
        // The same request object means that no new prompt was made, because the user was asked
        // too recently.
        assertSame(prompt, shadowOf(activity).getLastRequestedPermission());
        // Thirty days and one second ago, just past the limit, so the next call asks again.
        prefs.setLastAskedMillis(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30) - 1_000);
        activity.getWebViewPresenter().setUpPushNotifications();
        PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(prompt, again);

        // Robolectric's permission state is granted as well, so code that checks the permission
        // after the result finds it granted.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activity.onRequestPermissionsResult(1, again.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // Registration goes out in the background, so the test waits until the request appears
        // before checking its status.
        MainScreen.idleUntil(() -> api.requestsTo("v1/push/register").stream().anyMatch(r -> r.body.contains("prompt-token")));
        assertTrue(api.requestsTo("v1/push/register").stream().anyMatch(r -> r.body.contains("prompt-token") && r.status == 200));
    }
}
