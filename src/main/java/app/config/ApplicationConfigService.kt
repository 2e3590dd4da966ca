/*
 * A single Retrofit call; callers get an unexecuted Call for ApplicationConfig.
 */
package app.config

import retrofit2.Call
import retrofit2.http.GET

interface ApplicationConfigService {

    @GET("v1/application/config")
    fun getApplicationConfig(): Call<ApplicationConfig>
}
