/*
 * Fans bridge events out to collectors in the app.
 */
package app.webbridge

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class EventDispatcher {
    private val _events = MutableSharedFlow<BridgeEvent>(extraBufferCapacity = 64)
    val events: SharedFlow<BridgeEvent> = _events
    fun send(event: BridgeEvent) {
        // tryEmit never suspends; events sent with no collector, or with all 64 buffer slots full,
        // are lost.
        _events.tryEmit(event)
    }
}
