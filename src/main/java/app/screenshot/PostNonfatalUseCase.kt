/*
 * Reports a nonfatal error event fire-and-forget, in a fresh IO scope for each call; post is an
 * alias of execute.
 */
package app.screenshot

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nonfatal.ErrorEvent
import search.EventTrackService

class PostNonfatalUseCase(
    private val service: EventTrackService,
) {
    /**
     * Returns at once; the event is sent on the IO dispatcher and a failure to send is dropped.
     */
    fun execute(event: ErrorEvent) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The response status is not looked at either, so only thrown exceptions reach the
                // catch below.
                service.postNonfatal(event).execute()
            } catch (e: Exception) {
                // A lost nonfatal report is not reported again
            }
        }
    }

    fun post(event: ErrorEvent) = execute(event)
}
