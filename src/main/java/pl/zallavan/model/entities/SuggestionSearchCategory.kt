/*
 * Holds a suggested search category that Gson parses from the API; only its name is declared
 * nullable.
 */
package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuggestionSearchCategory(
    /**
     * Id
     */
    @SerializedName("Id")
    val id: Int,
    /**
     * Name
     */
    @SerializedName("Name")
    val name: String?,
    /**
     * Phrase
     */
    @SerializedName("Phrase")
    val phrase: String
) : Serializable
