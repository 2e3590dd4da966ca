/*
 * Retrofit calls for payments: one loads a payment by its token, and the other confirms a payment
 * by its id, posting the payment data in a ConfirmPaymentRequest body.
 */
package api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentApiService {

    @GET("v1/payments/{token}")
    fun getPayment(@Path("token") token: String): Call<PaymentDetails>

    @POST("v1/payments/{paymentId}/confirm")
    fun confirmPayment(
        @Path("paymentId") paymentId: String,
        @Body request: ConfirmPaymentRequest
    ): Call<ConfirmPaymentResponse>
}
