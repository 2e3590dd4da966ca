/*
 * Holds a market's code and API base URL, both defaulting to the home market. isHomeMarket
 * compares only the code, so a Country with a custom URL and code "pl" still counts as home.
 */
package region

/**
 * The market the app talks to. A no-arg Country is the app's home market (Poland) with its API
 * and token addresses; app.di3.StorageModule turns it into the URLs the graph uses.
 */
open class Country(
    private val code: String = HOME_CODE,
    private val apiUrl: String = HOME_API_URL,
) {
    fun getCode(): String = code

    /** Base URL of the mobile API, ending with "/". */
    fun getApiUrl(): String = apiUrl

    fun isHomeMarket(): Boolean = code == HOME_CODE

    companion object {
        const val HOME_CODE = "pl"
        const val HOME_API_URL = "https://mobileapi.shop.example/"
        const val AUTH_PATH = "v1/account/token"
    }
}
