/*
 * Takes an OkHttp Interceptor.Chain, so it runs inside an interceptor and returns the Response
 * that interceptor passes on.
 */
package httprequest

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

interface HttpRequestManager {

    /**
     * Sends the chain's request with the app's headers and signature; an error answer of the API
     * is thrown as a MobAPIException.
     */
    @Throws(IOException::class)
    fun execute(chain: Interceptor.Chain): Response
}
