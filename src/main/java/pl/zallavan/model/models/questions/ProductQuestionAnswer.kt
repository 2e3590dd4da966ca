/*
 * Models one reply to a ProductQuestion, which Gson reads from the same capitalized keys as the
 * question except Title, AnswersCount, Url and Answers.
 */
package pl.zallavan.model.models.questions

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * As a data class, its equality compares all eight fields.
 */
data class ProductQuestionAnswer(
        @SerializedName("Id") val id: String,
        @SerializedName("Content") val content: String,
        @SerializedName("Author") val author: String,
        @SerializedName("Avatar") val avatarUrl: String?,
        @SerializedName("RelativeCreationDate") val relativeCreationDate: String,
        @SerializedName("PositiveVotes") val positiveVotes: Int,
        @SerializedName("NegativeVotes") val negativeVotes: Int,
        @SerializedName("UserRankId") val userRankId: Int?
) : Serializable
