/*
 * Reads cookies for a URL from the WebView's shared cookie store. It returns either one decoded
 * consent cookie or a fixed set of known cookies copied into a Cookies object, and both give null
 * when the store has nothing for the URL.
 */
package pl.zallavan.lite.managers

import pl.zallavan.model.entities.Cookies
import java.net.URLDecoder

class CookieHandler {
    
    private fun findCookieValue(url: String, name: String): String? {
        val rawCookies = android.webkit.CookieManager.getInstance().getCookie(url) ?: return null
        
        // Splits on "; " and takes the first entry with the name. The value keeps any later '=',
        // so "consentcookie=a=b" gives "a=b".
        val entry = rawCookies.split("; ").firstOrNull { it.startsWith("$name=") } ?: return null
        
        return entry.substringAfter("$name=")
    }
    
    private fun decodeCookieValue(value: String?): String? {
        return try {
            // Only values containing '%' are URL-decoded, so "a%20b" becomes "a b". A malformed
            // escape makes decode throw, and the raw value is returned instead.
            if (value?.contains('%') == true) {
                URLDecoder.decode(value, "UTF-8")
            } else {
                value
            }
        } catch (e: Exception) {
            value
        }
    }
    
    fun getConsentCookie(url: String): String? {
        return decodeCookieValue(findCookieValue(url, "consentcookie"))
    }
    
    fun getCookies(url: String): Cookies? {
        val rawCookies = android.webkit.CookieManager.getInstance().getCookie(url) ?: return null
        
        val cookies = Cookies()
        
        val cookieList = rawCookies.split(";").map { it.trim() }
        cookieList.forEach { cookie ->
            val parts = cookie.split("=")
            // Splitting on every '=' means a value that itself contains '=' gives three or more
            // parts and is skipped. Unknown names are skipped as well.
            if (parts.size == 2) {
                val (name, value) = parts
                when (name) {
                    "__utmf" -> cookies.fingerprint = value
                    "sv3" -> cookies.visitorGuid = value
                    ".ASPXAUTH" -> cookies.authentication = value
                    "login" -> cookies.login = value
                }
            }
        }
        return cookies
    }
    
}
