/*
 * Models a product question that Gson builds from capitalized JSON keys, holding its votes and an
 * optional nested list of ProductQuestionAnswer items so a question and its replies travel
 * together.
 */
package pl.zallavan.model.models.questions

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * answerCount is read from its own JSON key rather than computed from answers, and answers may be
 * null.
 */
data class ProductQuestion(
        @SerializedName("Id") val id: String,
        @SerializedName("Title") val title: String,
        @SerializedName("Content") val content: String,
        @SerializedName("Author") val author: String,
        @SerializedName("Avatar") val avatarUrl: String?,
        @SerializedName("RelativeCreationDate") val relativeCreationDate: String,
        @SerializedName("PositiveVotes") val positiveVotes: Int,
        @SerializedName("NegativeVotes") val negativeVotes: Int,
        @SerializedName("AnswersCount") val answerCount: Int,
        @SerializedName("UserRankId") val userRankId: Int?,
        @SerializedName("Url") val url: String,
        @SerializedName("Answers") val answers: List<ProductQuestionAnswer>?
) : Serializable
