/*
 * Resolves the API and token URLs for a Country, with an override that can replace the country's
 * server. The override sits in a volatile companion field. It is loaded from SharedPreferences at
 * start, updated by setApiUrlOverride and read on every provideApiUrl call.
 */
package app.di3

import android.content.Context
import region.Country

/**
 * Gives the graph the API base URL and the token URL of a [Country]. Both can be pointed at
 * another server (a local stub server in tests and in the start command, or any address set in
 * the debug panel): the JVM system property [API_URL_PROPERTY] wins, then the override stored in
 * SharedPreferences ([PREFS_NAME] / [KEY_API_URL]), then the country's own URLs.
 */
class StorageModule {

    /** Base URL of the API, always ending with "/". */
    fun provideApiUrl(country: Country): String = withSlash(getApiUrlOverride() ?: country.getApiUrl())

    /** URL of the token endpoint, on the same server as the API. */
    fun provideAuthUrl(country: Country): String = provideApiUrl(country) + Country.AUTH_PATH

    companion object {
        const val API_URL_PROPERTY = "zallavan.api.url"
        const val PREFS_NAME = "environment_preferences"
        const val KEY_API_URL = "api_url_override"

        /**
         * Volatile so that a value written on one thread by setApiUrlOverride or
         * loadApiUrlOverride is seen at once by getApiUrlOverride on other threads, such as
         * ApiConfig's per-request check.
         */
        @Volatile
        private var storedApiUrl: String? = null

        /** Reads the stored override; the Application calls it before it builds the graph. */
        @JvmStatic
        fun loadApiUrlOverride(context: Context) {
            storedApiUrl = prefs(context).getString(KEY_API_URL, null)
        }

        /** Stores (null or blank: removes) the override. Services built afterwards use it. */
        @JvmStatic
        fun setApiUrlOverride(context: Context, url: String?) {
            // Example: "  " trims to an empty string and becomes null. putString with null removes
            // the key, so the country's URL applies again.
            val value = url?.trim()?.takeIf { it.isNotEmpty() }
            prefs(context).edit().putString(KEY_API_URL, value).apply()
            storedApiUrl = value
        }

        /** The override in force, or null when the country's URL is used. */
        @JvmStatic
        fun getApiUrlOverride(): String? =
            System.getProperty(API_URL_PROPERTY)?.trim()?.takeIf { it.isNotEmpty() }
                ?: storedApiUrl?.takeIf { it.isNotBlank() }

        private fun prefs(context: Context) =
            context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        private fun withSlash(url: String) = if (url.endsWith("/")) url else "$url/"
    }
}
