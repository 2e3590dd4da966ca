/*
 * Holds mutable QuestionId and AnswerId strings; it is a plain class, so equals compares
 * references.
 */
package pl.zallavan.abuse.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PrepareAnswerFormRequest constructor(@SerializedName("QuestionId") var questionId: String, @SerializedName("AnswerId") var answerId: String) : Serializable
