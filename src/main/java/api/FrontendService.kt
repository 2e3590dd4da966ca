/*
 * Retrofit endpoints that post the cookie consents and the install referrer to the frontend API.
 * Each method returns an unexecuted Call that the caller must execute or enqueue.
 */
package api

import pl.zallavan.model.entities.Cookie
import pl.zallavan.model.entities.FrontendConsents
import pl.zallavan.model.entities.FrontendInstallReferrer
import pl.zallavan.model.entities.MobileAppInstallReferrer
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface FrontendService {

    @POST("v1/frontend/consents")
    fun postConsents(@Body cookie: Cookie): Call<FrontendConsents>

    @POST("v1/frontend/install-referrer")
    fun postInstallReferrer(@Body installReferrer: MobileAppInstallReferrer): Call<FrontendInstallReferrer>
}
