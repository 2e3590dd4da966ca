package app.webbridge

import android.webkit.WebView

// Notifies the page about the payment result
class PaymentResultNotifier {
    fun notifyPaymentFinished(isFinished: Boolean, webView: WebView) {
        // The page must define window.TokenPaymentResultInterface; the null callback discards the
        // result.
        val script = "window.TokenPaymentResultInterface.paymentFinished($isFinished);"
        webView.evaluateJavascript(script, null)
    }
}
