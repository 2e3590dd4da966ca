/*
 * Bundles phrase, category, product and shop suggestions in one response.
 */
package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every list defaults to empty, so keys absent from JSON leave empty lists rather than null.
 */
data class SuggestionsResponse(
    @SerializedName("Phrases")
    var phrases: List<SuggestionSearchPhrase> = mutableListOf(),
    @SerializedName("Categories")
    var categories: List<SuggestionSearchCategory> = mutableListOf(),
    @SerializedName("Products")
    var products: List<SuggestionSearchProduct> = mutableListOf(),
    @SerializedName("Shops")
    var shops: List<SuggestionSearchShop> = mutableListOf()
) : Serializable
