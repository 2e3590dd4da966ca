package app.webbridge

import android.webkit.JavascriptInterface

// Forwards the page's open request to the app.
class OpenBridge(private val dispatcher: EventDispatcher) {
    /**
     * Without this annotation, page JavaScript cannot call open.
     */
    @JavascriptInterface
    fun open() {
        dispatcher.send(BridgeEvent.OpenEvent)
    }
}
