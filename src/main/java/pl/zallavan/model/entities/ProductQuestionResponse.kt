/*
 * Response to a posted question: its id and an optional bot answer, null when absent.
 */
package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName

import pl.zallavan.model.models.questions.ProductQuestionAnswer

data class ProductQuestionResponse(
        @SerializedName("QuestionId") val questionId: String,
        @SerializedName("BotAnswer") val botAnswer: ProductQuestionAnswer?)
