/*
 * All fields but name are nullable. AppCheckTokenProvider puts its exception message in extra;
 * MigrationManager puts it in message.
 */
package nonfatal

import com.google.gson.annotations.SerializedName

data class ErrorEvent(
    @SerializedName("Name") val name: String,
    @SerializedName("Code") val code: String?,
    @SerializedName("Message") val message: String?,
    @SerializedName("Extra") val extra: String?
)
