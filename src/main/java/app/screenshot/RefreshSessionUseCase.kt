/*
 * Asks the product API for a new session id on the IO dispatcher; a success without a body also
 * gives null.
 */
package app.screenshot

import api.ProductApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshSessionUseCase(
    private val service: ProductApiService,
) {
    /**
     * The refreshed session id, or null when the API refuses; a failed call throws.
     */
    suspend fun execute(): String? = withContext(Dispatchers.IO) {
        val response = service.refreshSession().execute()
        if (response.isSuccessful) response.body() else null
    }
}
