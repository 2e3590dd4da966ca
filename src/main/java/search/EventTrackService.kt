/*
 * Retrofit endpoints for two tracking posts: a consents-update event and a non-fatal error event,
 * each answered with a Unit body.
 */
package search

import events.ConsentsUpdatedEvent
import nonfatal.ErrorEvent
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface EventTrackService {

    @POST("v1/events/track")
    fun track(@Body event: ConsentsUpdatedEvent): Call<Unit>

    @POST("v1/events/nonfatal")
    fun postNonfatal(@Body event: ErrorEvent): Call<Unit>
}
