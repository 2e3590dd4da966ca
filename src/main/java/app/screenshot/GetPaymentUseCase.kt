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
        val response = service.getPayment(token).execute()
        when {
            response.isSuccessful -> response.body()
            response.code() == 404 -> null
            else -> throw MobAPIException.createFromResponse(response)
        }
    }
}
