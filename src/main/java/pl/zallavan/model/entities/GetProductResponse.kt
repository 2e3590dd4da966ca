/*
 * Groups a product with its images, category data and offers into one Serializable, Gson-mapped
 * response.
 */
package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The basket offer and both offers are nullable; only bestOffer and bestBiddingOffer are var, so
 * they can be replaced after parsing.
 */
data class GetProductResponse(
		@SerializedName("Product") val product: Product,
		@SerializedName("Images") val images: List<Photo>,
		@SerializedName("BestBasketOffer") val bestBasketOffer: BestBasketOffer?,
		@SerializedName("MainCategory") val mainCategory: Category,
		@SerializedName("CurrentCategoryId") val currentCategoryId: String,
		@SerializedName("BestOffer") var bestOffer: BestOffer?,
		@SerializedName("BestBiddingOffer") var bestBiddingOffer: BestOffer?) : Serializable
