/*
 * Retrofit call that asks whether a migration is required. Gson maps the capitalised JSON keys
 * onto MigrationInfo, whose message, button text and url are nullable so they may be absent.
 */
package api

import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.GET

interface MigrationApiService {

    @GET("v1/application/migration")
    fun checkMigration(): Call<MigrationInfo>
}

data class MigrationInfo(
    @SerializedName("IsMigrationRequired") val isMigrationRequired: Boolean,
    @SerializedName("Message") val message: String?,
    @SerializedName("ButtonText") val buttonText: String?,
    @SerializedName("Url") val url: String?
)
