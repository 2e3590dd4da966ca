/*
 * Gson-mapped question about a product; productId alone has no JSON name annotation.
 */
package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName

data class NewProductQuestion(
    val productId: Long,
    @SerializedName("Content") val content: String,
    @SerializedName("Author") val author: String?,
    @SerializedName("UseBot") val useBot: Boolean
)
