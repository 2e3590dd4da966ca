/*
 * A name and payload pair, written by Gson with capitalised keys; MigrationManager sends its
 * tracking events this way.
 */
package events

import com.google.gson.annotations.SerializedName

data class ConsentsUpdatedEvent(
    @SerializedName("Name") val name: String,
    @SerializedName("Payload") val payload: String
)
