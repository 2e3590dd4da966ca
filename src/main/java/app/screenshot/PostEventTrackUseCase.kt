/*
 * Sends a consents-updated event fire-and-forget, in a fresh IO scope for each call.
 */
package app.screenshot

import events.ConsentsUpdatedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import search.EventTrackService

class PostEventTrackUseCase(
    private val service: EventTrackService,
) {
    /**
     * Returns at once; the event is sent on the IO dispatcher and a failure to send is dropped.
     */
    fun execute(event: ConsentsUpdatedEvent) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The returned response is never checked, so an error status is dropped as quietly
                // as a thrown exception.
                service.track(event).execute()
            } catch (e: Exception) {
                // Tracking failures are ignored
            }
        }
    }
}
