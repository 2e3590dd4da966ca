package app.webbridge

import android.webkit.JavascriptInterface

// Passes requests to change brightness from frontend to app, so it can be handled.
class DisplayModeBridge(private val dispatcher: EventDispatcher) {
    /**
     * Runs on a WebView background thread, so it only queues an event.
     */
    @JavascriptInterface
    fun brighten() {
        dispatcher.send(BridgeEvent.BrightenEvent)
    }

    @JavascriptInterface
    fun darken() {
        dispatcher.send(BridgeEvent.DarkenEvent)
    }
}
