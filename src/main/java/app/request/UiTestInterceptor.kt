/*
 * Lets a UI test steer every request via the mutable testStrategy: null passes it unchanged; other
 * values are sent as the UITestStrategy header.
 */
package app.request

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class UiTestInterceptor : Interceptor {

    var testStrategy: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = testStrategy?.let { strategy ->
            if (strategy == "throw_exception") {
                throw IOException()
            } else {
                chain.request()
                    .newBuilder()
                    .header("UITestStrategy", strategy)
                    .build()
            }
        } ?: chain.request()

        return chain.proceed(request)
    }
}
