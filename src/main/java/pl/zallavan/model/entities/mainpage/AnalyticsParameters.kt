/*
 * Holds the promotion and ad analytics fields that Gson reads from JSON keys such as
 * "PromotionId", with an optional nested AdditionalData.
 */
package pl.zallavan.model.entities.mainpage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every reference field is nullable, so JSON that omits a key leaves it null; creativeSlot is a
 * non-null Int.
 */
data class AnalyticsParameters(
        @SerializedName("PromotionId") val promotionId: String?,
        @SerializedName("PromotionName") val promotionName: String?,
        @SerializedName("CreativeName") val creativeName: String?,
        @SerializedName("CreativeSlot") val creativeSlot: Int,
        @SerializedName("Brand") val brand: String?,
        @SerializedName("Affiliation") val affiliation: String?,
        @SerializedName("AdUnit") val adUnit: String?,
        @SerializedName("CreationId") val creationId: String?,
        @SerializedName("MediaplanItemId") val mediaplanItemId: String?,
        @SerializedName("AdditionalData") val additionalData: AdditionalData?
) : Serializable
