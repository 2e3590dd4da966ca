/*
 * Retrofit declarations of the product search API: a GET of products for an EAN placed in the
 * path, and a POST that sends a visual search request body and receives a VisualSearchUrlResponse.
 */
package productsearch

import pl.zallavan.model.entities.EanProducts
import pl.zallavan.model.entities.VisualSearchRequest
import pl.zallavan.model.entities.VisualSearchUrlResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SearchApiService {

    @GET("v1/products/ean/{ean}")
    fun getEanProducts(@Path("ean") ean: String): Call<EanProducts>

    @POST("v1/search/visual")
    fun getVisualSearchUrl(@Body request: VisualSearchRequest): Call<VisualSearchUrlResponse>
}
