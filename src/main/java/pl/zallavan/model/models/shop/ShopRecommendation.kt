/*
 * Holds one recommended shop offer, read from JSON by Gson under its capitalized keys.
 */
package pl.zallavan.model.models.shop

import com.google.gson.annotations.SerializedName
import pl.zallavan.model.entities.Photo
import java.io.Serializable

/**
 * No parameter has a default, so there is no no-arg constructor, and absent keys stay null despite
 * the non-null types.
 */
data class ShopRecommendation(
    @SerializedName("Id") var id: Int,
    @SerializedName("Name") var name: String,
    @SerializedName("MainPhoto") var mainPhoto: Photo,
    @SerializedName("Price") var price: Float,
    @SerializedName("OfferClickLink") var offerClickLink: String,
    @SerializedName("IsBasketOffer") var isBasketOffer: Boolean
) : Serializable
