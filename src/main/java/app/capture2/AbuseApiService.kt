/*
 * Retrofit endpoint that posts a screenshot request; with Call<Unit>, the caller gets no response
 * body back.
 */
package app.capture2

import pl.zallavan.abuse.models.SaveScreenshotRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AbuseApiService {

    @POST("v1/abuse/screenshot")
    fun report(@Body request: SaveScreenshotRequest): Call<Unit>
}
