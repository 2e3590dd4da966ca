/*
 * isPushEnabled reads the system's notification state. registerForPush gets a token from
 * fcmTokenSource and hands it to registerToken, which posts it with the site cookies; both run in
 * the background on one shared scope. shouldShowPrompt, disableReminder and updateLastPromptTime
 * work over two PreferencesStore values, the first-time flag and the last decline time. A caller
 * records each decline with updateLastPromptTime so that the waiting interval starts from it.
 * fcmTokenSource is volatile, so a source swapped on one thread is the one the IO coroutines call.
 */
package pl.zallavan.lite.managers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.links.UrlProvider
import app.screenshot.PushNotificationsRegisterUseCase
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import pl.zallavan.model.entities.Cookies
import pl.zallavan.model.entities.PushNotificationsRegisterBrowserRequest

/**
 * Push opt-in: whether notifications may be shown, registration of the FCM token with the API
 * (together with the site's cookies, so the token is tied to the web session), and when to ask
 * for the notification permission again.
 *
 * [fcmTokenSource] gives the FCM token; it is the boundary to Firebase, which a host without
 * Google Play services (a test, the start command) can replace with a stand-in.
 */
class PushNotificationManager(
    private val context: Context,
    private val pushNotificationsRegisterUseCase: PushNotificationsRegisterUseCase,
    private val preferencesStore: PreferencesStore,
    private val cookieHandler: CookieHandler,
    private val urlProvider: UrlProvider,
) {

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope, so later registrations
     * still run; Dispatchers.IO keeps the token wait and the network call off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Notifications are allowed for the app and, from Android 13, the POST_NOTIFICATIONS
     * permission is granted.
     */
    fun isPushEnabled(): Boolean {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) return false
        // Below Android 13 there is no runtime notification permission, so the app-level switch
        // checked above decides alone.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
    }

    /**
     * Fetches the current FCM token and registers it; a token that cannot be had is not
     * registered.
     */
    fun registerForPush() {
        scope.launch {
            // Any exception from the token source is logged and treated as no token.
            val token = try {
                fcmTokenSource()
            } catch (e: Exception) {
                Log.w(TAG, "FCM token not available", e)
                null
            }
            // A null or empty token skips registration; nothing retries within this call.
            if (!token.isNullOrEmpty()) {
                registerToken(token)
            }
        }
    }

    /**
     * Sends the token to the API with the site's cookies. Returns at once; a failed call is
     * logged and dropped (the next start registers again).
     */
    fun registerToken(token: String) {
        // Cookies are read on the calling thread before the launch, for the site URL the
        // UrlProvider gives at that moment; with none found, an empty Cookies is sent.
        val cookies = cookieHandler.getCookies(urlProvider.getSiteUrl().toString()) ?: Cookies()
        val request = PushNotificationsRegisterBrowserRequest(token, PROVIDER_FCM, cookies)
        scope.launch {
            try {
                // The use case reports a refusal as false and a failed call by throwing; either
                // outcome only reaches the log.
                if (!pushNotificationsRegisterUseCase.execute(request)) {
                    Log.w(TAG, "Push registration refused")
                }
            } catch (e: Exception) {
                Log.w(TAG, "Push registration failed", e)
            }
        }
    }

    /**
     * The first time (until [disableReminder] or a refusal) the prompt is due at once; after that,
     * once [PROMPT_INTERVAL_MILLIS] have passed since the user last declined. A recorded refusal
     * wins over the first-time flag, which the first run's clearing of old data resets.
     */
    fun shouldShowPrompt(): Boolean {
        val lastAsked = preferencesStore.lastAskedMillis
        // On a fresh install the flag is true and lastAsked is 0, so the prompt is due. After
        // disableReminder with no decline, lastAsked stays 0 and the next line returns false, so
        // no prompt comes until a decline is recorded.
        if (preferencesStore.shouldAskNotificationPermission && lastAsked == 0L) return true
        // Example: a decline 31 days ago is past the interval and returns true, while one 29 days
        // ago returns false. The lastAsked > 0 guard keeps the unset value 0 from counting as a
        // decline long past.
        return lastAsked > 0 && System.currentTimeMillis() - lastAsked >= PROMPT_INTERVAL_MILLIS
    }

    /**
     * The first-run prompt has had its chance; later prompts follow the interval.
     */
    fun disableReminder() {
        preferencesStore.shouldAskNotificationPermission = false
    }

    /**
     * Records that the user was asked (and declined) now.
     */
    fun updateLastPromptTime() {
        preferencesStore.lastAskedMillis = System.currentTimeMillis()
    }

    companion object {
        private const val TAG = "PushNotificationManager"

        /** Provider code of Firebase Cloud Messaging in the registration request. */
        const val PROVIDER_FCM = 1

        /**
         * Thirty days: 30 × 86,400,000 = 2,592,000,000 ms.
         */
        val PROMPT_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(30)

        /** Where the managers get the FCM token. */
        @JvmStatic
        @Volatile
        var fcmTokenSource: suspend () -> String? = { FirebaseMessaging.getInstance().token.await() }
    }
}
