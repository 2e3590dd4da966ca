/*
 * Looks up products by EAN with one synchronous Retrofit call. A successful answer returns its
 * body, which can be null; a non-2xx answer becomes a MobAPIException built from the response.
 */
package productsearch

import pl.zallavan.model.entities.EanProducts
import pl.zallavan.model.exception.MobAPIException

class EanProductUseCase(private val service: SearchApiService) {

    /**
     * Blocking; callers run it off the main thread. An error answer throws the API's exception.
     */
    @Throws(Exception::class)
    fun execute(ean: String): EanProducts? {
        val response = service.getEanProducts(ean).execute()
        if (!response.isSuccessful) {
            throw MobAPIException.createFromResponse(response)
        }
        return response.body()
    }
}
