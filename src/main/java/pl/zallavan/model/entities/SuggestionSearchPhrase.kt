/*
 * Suggested search phrase mapped from JSON keys Name and Url; url may be null.
 */
package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuggestionSearchPhrase(
    @SerializedName("Name") val name: String,
    @SerializedName("Url") val url: String?
) : Serializable
