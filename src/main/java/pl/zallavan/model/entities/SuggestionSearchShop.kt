/*
 * Shop suggestion with id, name and logo URL, each read from the matching capitalized JSON key.
 */
package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuggestionSearchShop(
    @SerializedName("Id") val id: Int,
    @SerializedName("Name") val name: String,
    @SerializedName("LogoUrl") val logoUrl: String,
) : Serializable
