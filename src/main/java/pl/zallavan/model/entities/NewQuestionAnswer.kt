/*
 * Gson-mapped answer to one question on a product; author may be null.
 */
package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName

data class NewQuestionAnswer(
    val productId: Long,
    val questionId: String,
    @SerializedName("Content") val content: String,
    @SerializedName("Author") val author: String?
)
