/*
 * Holds one customer review of a shop, including the shop's reply and any cancellation details,
 * read from JSON by Gson and able to pass through Java serialization.
 */
package pl.zallavan.model.models.shop

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses, and absent
 * keys keep these defaults: a missing Score yields ShopScore(0.0). A missing IsRecommended gives
 * false, while an explicit JSON null gives null.
 */
data class ShopReview(
    @SerializedName("Id") var id: Int = 0,
    @SerializedName("Author") var author: String = "",
    @SerializedName("Review") var review: String = "",
    @SerializedName("PostedDate") var postedDate: Date = Date(),
    @SerializedName("RelativePostedDate") var relativePostedDate: String = "",
    @SerializedName("Recommendation") var recommendation: Int? = null,
    @SerializedName("IsTrusted") var isTrused: Boolean = false,
    @SerializedName("Score") var score: ShopScore = ShopScore(0.0),
    @SerializedName("IsRecommended") var isRecommended: Boolean? = false,
    @SerializedName("ShopId") var shopId: Int = 0,
    @SerializedName("ShopResponse") var shopResponse: String? = null,
    @SerializedName("IsInBrandProtectionProgram") var isInBrandProtectionProgram: Boolean = false,
    @SerializedName("CancellationDate") var cancellationDate: Date? = null,
    @SerializedName("CancellationReason") var shopReviewCancellationReason: CancellationReason = CancellationReason.UNSPECIFIED,
    @SerializedName("Avatar") var avatarUrl: String? = null
    ): Serializable
