/*
 * Every public method switches to Dispatchers.IO, so callers can invoke them from the main thread
 * inside a coroutine. Flags in the store keep each hand-over to one success. buildMigrationPayload
 * empties offlineWishList and shoppingCartList once they are encoded. migrateLoggedInUserIfNeeded
 * sets isUserMigrated only after the cookies are stored. Failures go to postNonfatalUseCase as
 * UserMigration ErrorEvents, and successes go to postEventTrackUseCase.
 */
package pl.zallavan.lite.managers

import android.webkit.CookieManager
import app.account.AccountSession
import app.links.UrlProvider
import app.screenshot.PostEventTrackUseCase
import app.screenshot.PostNonfatalUseCase
import app.screenshot.RefreshSessionUseCase
import com.google.gson.Gson
import events.ConsentsUpdatedEvent
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nonfatal.ErrorEvent
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Moves a user of the older, native app to the web site.
 *
 * Without a logged-in user, the offline wish lists and shopping carts that the old app kept in
 * the lite [PreferencesStore] are handed to the site as a form posted to
 * [UrlProvider.getMigrationUrl]. A logged-in user's session is refreshed with the API and turned
 * into a web session by the site's mobile login URL, whose cookies are given to the WebView.
 */
class MigrationManager(
    private val preferencesStore: PreferencesStore,
    private val accountSession: AccountSession,
    private val urlProvider: UrlProvider,
    private val postNonfatalUseCase: PostNonfatalUseCase,
    private val postEventTrackUseCase: PostEventTrackUseCase,
    private val client: OkHttpClient,
    private val refreshSessionUseCase: RefreshSessionUseCase,
) {

    /**
     * What the WebView posts: [byteArray] is an application/x-www-form-urlencoded body for
     * [url]. Both are null when there is nothing to migrate.
     */
    class MigrationPayload(val url: String?, val byteArray: ByteArray?)

    /**
     * Only reads isLoggedIn, on the IO dispatcher like the other methods.
     */
    suspend fun hasLoggedInUser(): Boolean = withContext(Dispatchers.IO) {
        accountSession.isLoggedIn
    }

    /**
     * Builds the form with the old app's wish lists and carts and then clears them from the
     * store, so they are handed over once. On the first run the form is built even when nothing
     * is stored, so that the presenter clears the old app's data once and the first run ends;
     * later, nothing stored gives an empty payload.
     */
    suspend fun buildMigrationPayload(): MigrationPayload = withContext(Dispatchers.IO) {
        // orEmpty treats a null list as empty, so a store that was cleared earlier counts as
        // having nothing to migrate.
        val wishLists = preferencesStore.offlineWishList.orEmpty()
        val shoppingCarts = preferencesStore.shoppingCartList.orEmpty()
        // Outside the first run, two empty lists return the payload with two nulls, and nothing is
        // tracked or cleared.
        if (!preferencesStore.isFirstRun && wishLists.isEmpty() && shoppingCarts.isEmpty()) {
            return@withContext MigrationPayload(null, null)
        }

        val gson = Gson()
        // Each list is serialised to JSON, then form-encoded as one field value. For example, two
        // empty lists give WishLists=%5B%5D&ShoppingCarts=%5B%5D, which is what the first run
        // sends when nothing is stored.
        val body = "$FIELD_WISH_LISTS=${encode(gson.toJson(wishLists))}" +
            "&$FIELD_SHOPPING_CARTS=${encode(gson.toJson(shoppingCarts))}"

        // Cleared as soon as the form is built, so the only remaining copy is in the returned
        // payload's bytes.
        preferencesStore.offlineWishList = null
        preferencesStore.shoppingCartList = null
        // Only the counts are tracked, for example "wishLists=2;shoppingCarts=0"; the list
        // contents are not sent.
        track(EVENT_OFFLINE_DATA, "wishLists=${wishLists.size};shoppingCarts=${shoppingCarts.size}")

        // The body is already percent-encoded, so its UTF-8 bytes are plain ASCII.
        MigrationPayload(urlProvider.getMigrationUrl().toString(), body.toByteArray(Charsets.UTF_8))
    }

    /**
     * True when the logged-in user now has a web session (or already had one from an earlier
     * run); false when the session could not be carried over, and the user must log in on the
     * site.
     */
    suspend fun migrateLoggedInUserIfNeeded(): Boolean = withContext(Dispatchers.IO) {
        // Once the flag is set, every later call returns true without any network work.
        if (preferencesStore.isUserMigrated) return@withContext true

        try {
            val sessionId = refreshSessionUseCase.execute()
            // A null or empty session id stops here, before the stored session id is changed, and
            // is reported with an empty code.
            if (sessionId.isNullOrEmpty()) {
                reportFailure("", "Session not refreshed")
                return@withContext false
            }
            // The refreshed id is stored before the web login, so it is kept even if the mobile
            // login below fails.
            accountSession.setSessionId(sessionId)

            // The id travels as the SessionId form field in a POST body, not in the URL.
            val request = Request.Builder()
                .url(urlProvider.getMobileLoginApiUrl())
                .post(FormBody.Builder().add(FIELD_SESSION_ID, sessionId).build())
                .build()
            // Redirects are not followed: the cookies come with the login response itself.
            client.newBuilder().followRedirects(false).build().newCall(request).execute().use { response ->
                if (!response.isSuccessful && !response.isRedirect) {
                    // Any 2xx, or any 3xx that is not followed, counts as accepted. For example, a
                    // 302 with Set-Cookie headers passes, while a 401 is reported with the code
                    // "401".
                    reportFailure(response.code.toString(), "Mobile login refused")
                    return@withContext false
                }
                val siteUrl = urlProvider.getSiteUrl().toString()
                val cookieManager = CookieManager.getInstance()
                // Each Set-Cookie header is applied against the site URL, not the login API URL
                // the response came from.
                response.headers("Set-Cookie").forEach { cookieManager.setCookie(siteUrl, it) }
                // flush writes the cookie store to disk, so the cookies outlast the process.
                cookieManager.flush()
            }

            // Set only after the cookies are flushed; every earlier exit leaves it false, so the
            // next call refreshes the session and tries again.
            preferencesStore.isUserMigrated = true
            track(EVENT_LOGGED_IN_USER, "")
            true
        } catch (e: Exception) {
            // Any exception, such as an IOException from the call or one thrown by a use case, is
            // reported with an empty code and its message.
            reportFailure("", e.message)
            false
        }
    }

    /**
     * URLEncoder produces application/x-www-form-urlencoded values, matching the body type that
     * MigrationPayload describes; a space becomes +.
     */
    private fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")

    /**
     * ConsentsUpdatedEvent serves here only as a carrier for a name and a payload.
     */
    private fun track(name: String, payload: String) =
        postEventTrackUseCase.execute(ConsentsUpdatedEvent(name, payload))

    /**
     * Every failure goes under the name UserMigration with an empty extra; code holds the HTTP
     * status when there is one.
     */
    private fun reportFailure(code: String, message: String?) =
        postNonfatalUseCase.execute(ErrorEvent("UserMigration", code, message, ""))

    /**
     * Form field and event names; changing a field name changes what the receiving endpoint gets.
     */
    companion object {
        private const val FIELD_WISH_LISTS = "WishLists"
        private const val FIELD_SHOPPING_CARTS = "ShoppingCarts"
        private const val FIELD_SESSION_ID = "SessionId"
        private const val EVENT_OFFLINE_DATA = "UserMigrationOfflineData"
        private const val EVENT_LOGGED_IN_USER = "UserMigrationLoggedIn"
    }
}
