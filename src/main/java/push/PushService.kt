/*
 * Retrofit endpoint that posts a push registration request; the answer body is read as Unit and
 * carries nothing.
 */
package push

import pl.zallavan.model.entities.PushNotificationsRegisterBrowserRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface PushService {

    @POST("v1/push/register")
    fun register(@Body request: PushNotificationsRegisterBrowserRequest): Call<Unit>
}
