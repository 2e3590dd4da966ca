/*
 * Models a payment's outcome as either no result or a success carrying the merchant, payment ids
 * and cart.
 */
package pl.zallavan.lite.managers

import cart.Cart

sealed class PaymentResult {
    object Empty : PaymentResult()

    data class Success(
        val posId: String,
        val merchantName: String,
        val sourceSystemPaymentId: String,
        val cart: Cart,
    ) : PaymentResult()
}
