package app.screenshot

import app.capture2.AbuseApiService
import app.request.ScreenshotRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveScreenshotUseCase(
    private val service: AbuseApiService,
) {
    /**
     * Returns at once. The report is sent on the IO dispatcher, and a null request sends nothing.
     */
    fun execute(request: ScreenshotRequest?) {
        CoroutineScope(Dispatchers.IO).launch {
            request?.let {
                service.report(it).send()
            }
        }
    }
}
