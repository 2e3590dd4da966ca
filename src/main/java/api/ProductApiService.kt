/*
 * A single Retrofit call that refreshes the account session.
 */
package api

import retrofit2.Call
import retrofit2.http.GET

interface ProductApiService {

    /** The session endpoint answers the refreshed session id as a bare JSON string. */
    @GET("v1/account/session")
    fun refreshSession(): Call<String>
}
