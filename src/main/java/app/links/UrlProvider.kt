/*
 * Classifies the Uris that the in-app browser meets and builds the site, account, basket, login
 * and shortcut URLs for the environment reported by EnvironmentProvider. Every method re-reads the
 * environment on each call, so a change made through setEnvironment applies on the next call
 * without recreating this object. Stored URL overrides and the install referrer come from
 * PreferencesStore; when that store is null, reads fall back to defaults or return null.
 */
package app.links

import android.net.Uri
import androidx.core.net.toUri
import pl.zallavan.model.utils.PreferencesStore

class UrlProvider(private val environmentProvider: EnvironmentProvider, private var preferencesStore: PreferencesStore?) {

    private fun currentEnvironmentName(): String = environmentProvider.getEnvironment()

    private enum class HostEnvironment { PROD, INT, DEV }

    /**
     * Examples of the mapping: "0" or "prod" gives PROD, "12" or "int" gives INT, and any other
     * name gives DEV.
     */
    private fun currentEnvironment(): HostEnvironment =
        when (environmentProvider.getEnvironment()) {
            "0", "prod" -> HostEnvironment.PROD
            "12", "int" -> HostEnvironment.INT
            else -> HostEnvironment.DEV
        }

    private fun hostMatchesAny(url: Uri, domains: List<String>): Boolean {
        val host = url.host ?: return false
        return domains.any { host.equals(it, true) || host.endsWith(".$it", true) }
    }

    // Offer click link: path starts with /Click/Offer
    private fun isOfferClick(url: Uri): Boolean =
        url.path?.startsWith("/Click/Offer", ignoreCase = true) == true

    private fun hasBbOfferType(url: Uri): Boolean =
        url.getQueryParameter("ot") == "bb"

    private fun isPdfLink(url: Uri): Boolean =
        url.path?.endsWith(".pdf", ignoreCase = true) == true

    fun isTelLink(url: Uri): Boolean =
        url.toString().startsWith("tel:", ignoreCase = true)

    fun isChromeExtension(url: Uri): Boolean =
        url.scheme?.contains("chrome-extension", ignoreCase = true) == true

    fun isMailLink(url: Uri): Boolean =
        url.toString().startsWith("mailto:", ignoreCase = true)

    fun isAppOrFacebookLink(url: Uri): Boolean =
        (url.toString().contains("facebook.com", ignoreCase = true)) || url.scheme == "shopapp"

    fun isComplaintHost(url: Uri): Boolean =
        url.host?.contains("zglos.", ignoreCase = true) == true

    /**
     * The accepted domains widen with the environment: PROD accepts one domain, INT accepts two,
     * and DEV accepts all three.
     */
    fun isZallavanHost(uri: Uri): Boolean =
        when (currentEnvironment()) {
            HostEnvironment.PROD -> hostMatchesAny(uri, listOf("shop.example"))
            HostEnvironment.INT -> hostMatchesAny(uri, listOf("int.shop-test.example", "shop.example"))
            else -> hostMatchesAny(uri, listOf("c-dev.example", "int.shop-test.example", "shop.example"))
        }

    // Offer click on an own host that is not a bb offer (ot=bb), or any PDF link
    fun isOfferLink(url: Uri): Boolean =
        (isOfferClick(url) && !hasBbOfferType(url) && isZallavanHost(url)) || isPdfLink(url)

    /**
     * Compares scheme, host and slash-trimmed path against the site URL while ignoring query and
     * fragment, so paths "/a/" and "a" are equal and a query string does not affect the result.
     */
    fun isSameSiteLink(url: Uri): Boolean =
        getSiteUrl().scheme == url.scheme && getSiteUrl().host == url.host &&
        getSiteUrl().path?.trim('/') == url.path?.trim('/')

    fun isBasketHost(url: Uri): Boolean =
        url.host?.contains("koszyk", ignoreCase = true) == true && isZallavanHost(url)

    fun saveInstallReferrer(installReferrer: String){
        preferencesStore?.baseUrlQueryString = installReferrer
    }

    fun getAccountUrl(): Uri =
        when (currentEnvironment()) {
            HostEnvironment.PROD -> Uri.parse(ACCOUNT_PROD)
            HostEnvironment.INT  -> Uri.parse(ACCOUNT_INT)
            else                 -> Uri.parse("https://${currentEnvironmentName()}-konto.int.shop-test.example")
        }

    fun getSiteUrl(): Uri =
        when (currentEnvironment()) {
            HostEnvironment.PROD -> Uri.parse(SITE_PROD)
            HostEnvironment.INT  -> Uri.parse(SITE_INT)
            else                 -> Uri.parse("https://ha-pl-frontend.query.${currentEnvironmentName()}.c-dev.example")
        }

    fun getBasketUrl(): Uri =
        when (currentEnvironment()) {
            HostEnvironment.PROD -> Uri.parse(BASKET_PROD)
            HostEnvironment.INT  -> Uri.parse(BASKET_INT)
            else                 -> Uri.parse("https://ha-pl-frontend-checkout.query.${currentEnvironmentName()}.c-dev.example")
        }

    /**
     * Finds the first http or https substring anywhere in the string form and takes it up to the
     * first whitespace. With no match, it returns a Uri parsed from an empty string instead of
     * null.
     */
    fun extractHttpUrl(url: Uri): Uri {
        val regex = Regex("""https?://\S*""")
        return regex.find(url.toString())?.value?.toUri() ?: "".toUri()
    }

    fun stripQueryValues(url: Uri): Uri {
        // An opaque link (tel:, mailto:) has no query parameters to blank.
        if (url.isOpaque) return url
        val builder = url.buildUpon()
        builder.clearQuery()
        // queryParameterNames is a set, so a repeated name keeps one blank entry: "a=1&b=2&a=3"
        // becomes "a=&b=".
        for (name in url.queryParameterNames) {
            builder.appendQueryParameter(name, "")
        }
        return builder.build()
    }

    fun getLoginUrl(queryString: String?): String {
        val baseUrl = getSiteUrl().toString()
        // queryString is appended after return_url= exactly as given, with no encoding.
        return if (queryString.isNullOrEmpty()) "$baseUrl/My-Account/Login" else "$baseUrl/My-Account/Login?return_url=$queryString"
    }

    fun getMobileLoginApiUrl(): String {
        val baseUrl = getSiteUrl().toString()
        // A stored override URL wins. The default path on the site URL is used when the store or
        // the field is null, and the Facebook and Google variants below follow the same rule.
        return preferencesStore?.urls?.frontendLoginMobApiUserUrl ?: "$baseUrl/My-Account/LoginMobApiUser"
    }

    fun getFacebookLoginUrl(): String {
        val baseUrl = getSiteUrl().toString()
        return preferencesStore?.urls?.frontendLoginFacebookUrl ?: "$baseUrl/ssl-My-Account-FacebookLogin"
    }

    fun getGoogleLoginUrl(): String {
        val baseUrl = getSiteUrl().toString()
        return preferencesStore?.urls?.frontendLoginGoogleUrl ?: "$baseUrl/ssl-My-Account-GoogleLogin"
    }

    fun getWishListsUrl(): Uri = (getSiteUrl().toString() + "/ssl-My-Wish-Lists/Ulubione").toUri()

    fun getMigrationUrl(): Uri = (getSiteUrl().toString() + MIGRATION_PATH).toUri()

    /**
     * A missing or empty return_url gives null. A path without a leading slash gets one, so "cart"
     * and "/cart" both resolve to the site URL plus "/cart".
     */
    fun getReturnUrl(url: Uri): String? {
        val returnUrl = url.getQueryParameter("return_url") ?: return null
        if (returnUrl.isEmpty()) return null
        val baseUrl = getSiteUrl().toString()
        val path = if (returnUrl.startsWith("/")) returnUrl else "/$returnUrl"
        return "$baseUrl$path"
    }

    fun getScannerUri(): Uri = Uri.Builder()
        .scheme("shopapp")
        .authority("scanner")
        .build()

    /**
     * Loyalty cards are built on the account host, while wish lists are built on the site host.
     */
    fun getLoyaltyCardsUrl(): Uri = (getAccountUrl().toString() + LOYALTY_CARDS_PATH).toUri()

    fun getSavedInstallReferrer(): String? = preferencesStore?.baseUrlQueryString

    /**
     * Gives null when source is missing or not an integer, so "12" gives 12 but "12a" gives null.
     */
    fun getSourceId(url: Uri): Int? = url.getQueryParameter("source")?.toIntOrNull()

    companion object {
        private const val ACCOUNT_PROD = "https://konto.shop.example"
        private const val ACCOUNT_INT = "https://konto.int.shop-test.example"
        private const val SITE_PROD = "https://www.shop.example"
        private const val SITE_INT = "https://pl.int.shop-test.example"
        private const val BASKET_PROD = "https://koszyk.shop.example"
        private const val BASKET_INT = "https://koszyk.int.shop-test.example"
        private const val MIGRATION_PATH = "/Mobile-User-Migration"
        private const val LOYALTY_CARDS_PATH = "/karty-lojalnosciowe"
    }
}
