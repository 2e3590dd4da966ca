package app.webbridge

import android.webkit.JavascriptInterface

// Bridges the Google Pay wallet availability check
class WalletBridge(private val dispatcher: EventDispatcher) {
    /**
     * Returns nothing to the page; it only queues WalletCheckEvent.
     */
    @JavascriptInterface
    fun isGPayWalletAvailable() {
        dispatcher.send(BridgeEvent.WalletCheckEvent)
    }
}
