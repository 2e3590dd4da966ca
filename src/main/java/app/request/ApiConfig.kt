/*
 * Routes each request either to the request manager or straight on, deciding by the prefix of the
 * request's URL.
 */
package app.request

import app.di3.StorageModule
import httprequest.HttpRequestManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The client's interceptor: calls to the shop's API (URLs under apiUrl, or under the address the
 * debug panel set since the client was built) go through the request manager, which signs them
 * and turns error answers into MobAPIException; other calls pass as they are.
 */
class ApiConfig(
    private val apiUrl: String,
    private val requestManager: HttpRequestManager,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        // Read on every request rather than captured, so a server chosen after the client was
        // built is matched too. A null override means only apiUrl counts.
        val override = StorageModule.getApiUrlOverride()
        return if (url.startsWith(apiUrl) || (override != null && url.startsWith(override))) {
            requestManager.execute(chain)
        } else {
            chain.proceed(request)
        }
    }
}
