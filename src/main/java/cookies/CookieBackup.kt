/*
 * Reads and writes one string in a private preferences file. Comparing it with the WebView's
 * current cookie is left to the callers.
 */
package cookies

import android.content.Context
import pl.zallavan.lite.Application

/**
 * Keeps the last consent cookie for which consents were fetched, so a sync runs only when the
 * WebView's cookie differs from it.
 */
class CookieBackup(application: Application) {

    private val prefs = application.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * A null value removes the stored copy.
     */
    fun saveConsentCookie(value: String?) {
        // apply writes to disk in the background, but a following getConsentCookie in the same
        // process already sees the new value.
        prefs.edit().putString(KEY_CONSENT_COOKIE, value).apply()
    }

    fun getConsentCookie(): String? = prefs.getString(KEY_CONSENT_COOKIE, null)

    companion object {
        private const val PREF_NAME = "COOKIE_BACKUP"
        private const val KEY_CONSENT_COOKIE = "CONSENT_COOKIE"
    }
}
