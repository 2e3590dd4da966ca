package app.webbridge

import android.webkit.JavascriptInterface

// Receive create payment message from webpage
class PaymentBridge(private val dispatcher: EventDispatcher) {
    /**
     * transactionId is passed unchanged inside the queued event.
     */
    @JavascriptInterface
    fun createPayment(transactionId: String) {
        dispatcher.send(BridgeEvent.CreatePaymentEvent(transactionId))
    }
}
