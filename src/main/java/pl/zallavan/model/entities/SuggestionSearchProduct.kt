/*
 * Product entry in search suggestions, mapped field by field from capitalized JSON keys; label is
 * the one field typed as nullable.
 */
package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuggestionSearchProduct(
    @SerializedName("Id") val id: Long,
    @SerializedName("Name") val name: String,
    @SerializedName("Price") val price: Float,
    @SerializedName("MainPhoto") val mainPhoto: Photo,
    @SerializedName("Label") val label: ProductNameLabel?,
    @SerializedName("IsDiscount") val isDiscount: Boolean,
) : Serializable
