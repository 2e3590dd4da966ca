/*
 * Wraps the two payment use cases so that neither call throws. getPayment fetches the details for
 * a token and turns them into a PaymentResult. finishPayment confirms a payment with the given
 * data and id. A failure in either call is recorded in Crashlytics and comes back as Empty or
 * false. Success carries the API's sourceSystemPaymentId as its payment id.
 */
package pl.zallavan.lite.managers

import api.PaymentDetails
import app.screenshot.ConfirmPaymentUseCase
import app.screenshot.GetPaymentUseCase
import cart.Cart
import cart.CartItem
import com.google.firebase.crashlytics.FirebaseCrashlytics

class PaymentManager(
    private val getPaymentUseCase: GetPaymentUseCase,
    private val confirmPaymentUseCase: ConfirmPaymentUseCase,
    private val crashlytics: FirebaseCrashlytics,
) {

    /**
     * Empty when the API has no complete payment for the token or the call fails (the failure is
     * recorded).
     */
    suspend fun getPayment(token: String): PaymentResult {
        return try {
            getPaymentUseCase.execute(token)?.toResult() ?: PaymentResult.Empty
        } catch (e: Exception) {
            crashlytics.recordException(e)
            PaymentResult.Empty
        }
    }

    /**
     * Confirms the payment with the Google Pay token; false without data, without a payment id,
     * on a refusal or a failed call.
     */
    suspend fun finishPayment(inputData: String?, paymentId: String?): Boolean {
        // Checked before the try, so missing input returns false without a call and without a
        // Crashlytics report.
        if (inputData.isNullOrEmpty() || paymentId.isNullOrEmpty()) return false
        return try {
            confirmPaymentUseCase.execute(paymentId, inputData)
        } catch (e: Exception) {
            crashlytics.recordException(e)
            false
        }
    }

    /**
     * Maps only complete details: a null posId, merchantName, sourceSystemPaymentId, totalPrice or
     * currencyCode gives null, which getPayment turns into Empty. Optional parts get defaults: no
     * countryCode becomes "PL", no items gives an empty list, and an item's null label or price
     * becomes an empty string.
     */
    private fun PaymentDetails.toResult(): PaymentResult? {
        val posId = posId ?: return null
        val merchantName = merchantName ?: return null
        val paymentId = sourceSystemPaymentId ?: return null
        val totalPrice = totalPrice ?: return null
        val currencyCode = currencyCode ?: return null
        val cart = Cart(
            totalPrice = totalPrice,
            currencyCode = currencyCode,
            countryCode = countryCode ?: "PL",
            items = items.orEmpty().map { CartItem(it.label.orEmpty(), it.price.orEmpty()) }
        )
        return PaymentResult.Success(posId, merchantName, paymentId, cart)
    }
}
