/*
 * Vote on a question or answer; Gson skips transient fields, so only Vote and Status reach the
 * JSON.
 */
package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName

data class NewVote(
    @Transient val productId: Long,
    @Transient val questionId: String,
    @Transient val answerId: String?,
    @SerializedName("Vote") val vote: Boolean,
    @SerializedName("Status") val status: Int
)
