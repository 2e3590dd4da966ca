package app.request

import httprequest.HttpRequestManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The client's interceptor: calls to the shop's API (URLs under apiUrl) go through the request
 * manager, which signs them and turns error answers into MobAPIException; other calls pass as
 * they are.
 */
class ApiConfig(
    private val apiUrl: String,
    private val requestManager: HttpRequestManager,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return if (request.url.toString().startsWith(apiUrl)) {
            requestManager.execute(chain)
        } else {
            chain.proceed(request)
        }
    }
}
