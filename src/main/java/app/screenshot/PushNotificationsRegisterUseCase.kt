/*
 * Registers for push notifications on the IO dispatcher. The result reflects only the HTTP status,
 * and the body is never read.
 */
package app.screenshot

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.zallavan.model.entities.PushNotificationsRegisterBrowserRequest
import push.PushService

class PushNotificationsRegisterUseCase(
    private val service: PushService,
) {
    /**
     * True when the API accepted the registration; a failed call throws.
     */
    suspend fun execute(request: PushNotificationsRegisterBrowserRequest): Boolean = withContext(Dispatchers.IO) {
        service.register(request).execute().isSuccessful
    }
}
