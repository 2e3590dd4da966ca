/*
 * Holds one mutable QuestionId string; it is a plain class, so equality is by reference.
 */
package pl.zallavan.abuse.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PrepareQuestionFormRequest constructor(@SerializedName("QuestionId") var questionId: String) : Serializable
