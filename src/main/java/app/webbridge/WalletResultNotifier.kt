/*
 * Reports Google Pay wallet availability to the page by calling its global JavaScript callback.
 */
package app.webbridge

import android.webkit.WebView

class WalletResultNotifier {
    fun notifyWalletAvailable(isAvailable: Boolean, webView: WebView) {
        val script = "window.GPayWalletResultInterface.setGPayWalletAvailable($isAvailable);"
        webView.evaluateJavascript(script, null)
    }
}
