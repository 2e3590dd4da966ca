/*
 * Persists app settings and offline copies of the wish list and shopping carts in three private
 * SharedPreferences files. Each value is exposed as a read/write property. Settings fall back to a
 * fixed default when their key is absent, and every setter writes asynchronously with apply(). The
 * cart list and wish list are stored as Gson JSON strings. Reading them returns null when nothing
 * is stored or when parsing throws, so callers see null as no offline data.
 */
package pl.zallavan.lite.managers

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import app.util.DateTypeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import pl.zallavan.model.entities.BaseWishList
import pl.zallavan.model.entities.ShoppingCart
import pl.zallavan.model.entities.ShoppingCartResponseParsed

class PreferencesStore(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences(PREF_NAME, MODE_PRIVATE)
    /**
     * This editor is created once at construction and reused by the installReferrer,
     * shouldAskNotificationPermission and isFirstRun setters. The other setters open a fresh
     * editor on each write. Both kinds write to the same file as prefs.
     */
    private val editor: SharedPreferences.Editor = prefs.edit()
    private val wishListPrefs: SharedPreferences = context.getSharedPreferences(PREF_WISHLIST_NAME, MODE_PRIVATE)
    private val cartPrefs: SharedPreferences = context.getSharedPreferences(PREF_SHOPPING_CART_NAME, MODE_PRIVATE)

    var installReferrer: String?
        get() = prefs.getString("INSTALL_REFERRER", null)
        set(installReferrer) {
            editor.putString("INSTALL_REFERRER", installReferrer).apply()
        }

    var installReferrerFetchAttempts: Int
        get() = prefs.getInt("INSTALL_REFERRER_FETCH_ATTEMPTS", 0)
        set(attempts) {
            prefs.edit().putInt("INSTALL_REFERRER_FETCH_ATTEMPTS", attempts).apply()
        }

    var installationTimestampSeconds: Long
        get() = prefs.getLong("INSTALLATION_TIMESTAMP_SECONDS", -1)
        set(timestamp) {
            prefs.edit().putLong("INSTALLATION_TIMESTAMP_SECONDS", timestamp).apply()
        }

    var lastAskedMillis: Long
        get() = prefs.getLong("LAST_ASKED_MILLIS", 0L)
        set(value) {
            prefs.edit().putLong("LAST_ASKED_MILLIS", value).apply()
        }

    var lastInstallReferrerFetchTime: Long
        get() = prefs.getLong("LAST_INSTALL_REFERRER_FETCH_TIME", 0)
        set(time) {
            prefs.edit().putLong("LAST_INSTALL_REFERRER_FETCH_TIME", time).apply()
        }

    var shoppingCartList: List<ShoppingCart>?
        get() {
            // A missing key gives null json, which Gson turns into a null result, so the getter
            // returns null rather than throwing.
            val json = cartPrefs.getString(PREF_SHOPPING_CART, null)
            val gson = GsonBuilder()
                .registerTypeAdapter(Date::class.java, DateTypeAdapter())
                .create()
            return try {
                val parsed: ShoppingCartResponseParsed? = gson.fromJson<ShoppingCartResponseParsed>(
                    json, object : TypeToken<ShoppingCartResponseParsed>() {}.type
                )
                parsed?.shoppingCarts
            } catch (e: Exception) {
                null
            }
        }
        set(cartList) {
            // The list is wrapped with the current time as its save date. A null list serializes
            // as JSON null, which the getter later reads back as null.
            val value = cartList?.let { ShoppingCartResponseParsed(it, Date()) }
            cartPrefs.edit().putString(PREF_SHOPPING_CART, Gson().toJson(value)).apply()
        }

    var shouldAskNotificationPermission: Boolean
        get() = prefs.getBoolean("SHOULD_ASK_NOTIFICATION_PERMISSION", true)
        set(value) {
            editor.putBoolean("SHOULD_ASK_NOTIFICATION_PERMISSION", value).apply()
        }

    var offlineWishList: List<BaseWishList>?
        get() {
            val json = wishListPrefs.getString(PREF_WISHLIST, null)
            return try {
                // The stored JSON is rebuilt as a CopyOnWriteArrayList, and any parse failure
                // falls back to null.
                Gson().fromJson<List<BaseWishList>?>(
                    json, object : TypeToken<CopyOnWriteArrayList<BaseWishList>>() {}.type
                )
            } catch (e: Exception) {
                null
            }
        }
        set(wishList) {
            wishListPrefs.edit().putString(PREF_WISHLIST, Gson().toJson(wishList)).apply()
        }

    var isFirstRun: Boolean
        get() = prefs.getBoolean("IS_FIRST_RUN", true)
        set(value) {
            editor.putBoolean("IS_FIRST_RUN", value).apply()
        }

    var isUserMigrated: Boolean
        get() = prefs.getBoolean("IS_USER_MIGRATED", false)
        set(value) {
            prefs.edit().putBoolean("IS_USER_MIGRATED", value).apply()
        }

    companion object {
        private const val PREF_NAME = "ZALLAVAN_LITE_PREFS"
        private const val PREF_WISHLIST_NAME = "WishListSharedPreferences"
        private const val PREF_WISHLIST = "offlineWishList"
        private const val PREF_SHOPPING_CART_NAME = "ShoppingCartManager"
        private const val PREF_SHOPPING_CART = "ShoppingCart"
    }
}
