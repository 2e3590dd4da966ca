/*
 * Sends the payment data for confirmation on the IO dispatcher and reduces the answer to a
 * boolean.
 */
package app.screenshot

import api.ConfirmPaymentRequest
import api.PaymentApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfirmPaymentUseCase(
    private val service: PaymentApiService,
) {
    /**
     * True only when the API confirms the payment; an error answer gives false, a failed call
     * throws.
     */
    suspend fun execute(paymentId: String, paymentData: String): Boolean = withContext(Dispatchers.IO) {
        val response = service.confirmPayment(paymentId, ConfirmPaymentRequest(paymentData)).execute()
        // A success with no body, or with isConfirmed not true, also gives false.
        response.isSuccessful && response.body()?.isConfirmed == true
    }
}
