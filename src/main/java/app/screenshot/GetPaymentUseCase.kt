/*
 * Fetches the payment details for a token on the IO dispatcher and maps not found to null.
 */
package app.screenshot

import api.PaymentApiService
import api.PaymentDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.zallavan.model.exception.MobAPIException

class GetPaymentUseCase(
    private val service: PaymentApiService,
) {
    /**
     * Null when the API knows no payment for the token; other error answers throw.
     */
    suspend fun execute(token: String): PaymentDetails? = withContext(Dispatchers.IO) {
        try {
            val response = service.getPayment(token).execute()
            when {
                // A successful answer without a body also yields null, the same as not found.
                response.isSuccessful -> response.body()
                response.code() == HTTP_NOT_FOUND -> null
                else -> throw MobAPIException.createFromResponse(response)
            }
        } catch (e: MobAPIException) {
            // 404 is also caught here, as a MobAPIException with that status thrown while the call
            // executes; any other status is rethrown.
            if (e.httpStatus == HTTP_NOT_FOUND) null else throw e
        }
    }

    companion object {
        private const val HTTP_NOT_FOUND = 404
    }
}
