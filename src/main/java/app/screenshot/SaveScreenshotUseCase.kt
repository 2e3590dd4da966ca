/*
 * Sends a screenshot report through the abuse API on a background IO coroutine, without waiting
 * for or reading the response.
 */
package app.screenshot

import app.capture2.AbuseApiService
import pl.zallavan.abuse.models.SaveScreenshotRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveScreenshotUseCase(
    private val service: AbuseApiService,
) {
    fun execute(request: SaveScreenshotRequest?) {
        CoroutineScope(Dispatchers.IO).launch {
            // A null request still launches a coroutine, but it does nothing.
            request?.let {
                service.report(it).execute()
            }
        }
    }
}
