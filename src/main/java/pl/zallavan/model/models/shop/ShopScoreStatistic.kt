/*
 * Serializable, Gson-mapped pair of a shop's score and the number of reviews behind it.
 */
package pl.zallavan.model.models.shop

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ShopScoreStatistic(
    @SerializedName("Score")
    var score: Int,
    @SerializedName("ReviewsCount")
    var reviewsCount: Int
) : Serializable
