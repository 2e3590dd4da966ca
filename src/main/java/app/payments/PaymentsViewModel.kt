/*
 * The id changes only through onPaymentCreated and lives as long as the ViewModel; a later call
 * overwrites it.
 */
package app.payments

import androidx.lifecycle.ViewModel

/**
 * Keeps the id of the payment being paid while the Google Pay sheet is shown, across configuration
 * changes.
 */
class PaymentsViewModel : ViewModel() {
    var currentPaymentId: String? = null
        private set

    fun onPaymentCreated(paymentId: String) {
        currentPaymentId = paymentId
    }
}
