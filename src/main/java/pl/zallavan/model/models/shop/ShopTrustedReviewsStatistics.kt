/*
 * Serializable, Gson-mapped shop review statistics: the review count, the delivery time kept as
 * raw text, and counts of orders delivered whole or cancelled by the customer or by the shop.
 */
package pl.zallavan.model.models.shop

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ShopTrustedReviewsStatistics(
    @SerializedName("ReviewsCount")
    var reviewsCount: Int,
    @SerializedName("DeliveryTime")
    var deliveryTime: String,
    @SerializedName("DeliveredWhole")
    var deliveredWhole: Int,
    @SerializedName("CancelledByCustomer")
    var cancelledByCustomer: Int,
    @SerializedName("CancelledByShop")
    var cancelledByShop: Int
) : Serializable
