/*
 * Runs one synchronous Retrofit call for a visual search and returns the API's answer.
 */
package productsearch

import pl.zallavan.model.entities.VisualSearchRequest
import pl.zallavan.model.entities.VisualSearchUrlResponse
import pl.zallavan.model.exception.MobAPIException

class VisualSearchUseCase(private val service: SearchApiService) {

    /**
     * Blocking; callers run it off the main thread. An error answer or an empty body throws.
     */
    @Throws(Exception::class)
    fun execute(request: VisualSearchRequest): VisualSearchUrlResponse {
        val response = service.getVisualSearchUrl(request).execute()
        if (!response.isSuccessful) {
            throw MobAPIException.createFromResponse(response)
        }
        // Unlike EanProductUseCase, a successful answer with no body is treated as an error, so
        // callers always get a non-null response.
        return response.body() ?: throw IllegalStateException("Empty visual search response")
    }
}
