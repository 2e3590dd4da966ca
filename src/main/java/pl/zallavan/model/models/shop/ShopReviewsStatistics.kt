/*
 * Aggregates a shop's review figures: a positive-recommendation count, four per-category ratings
 * and a per-score breakdown list.
 */
package pl.zallavan.model.models.shop

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No defaults here, so Gson builds instances without a constructor, and an absent ScoreStatistics
 * key leaves the list null.
 */
data class ShopReviewsStatistics(
    @SerializedName("PositiveRecommendations") var positiveRecommendations: Int,
    @SerializedName("Delivery") var delivery: Float,
    @SerializedName("Satisfaction") var satisfaction: Float,
    @SerializedName("ServiceQuality") var serviceQuality: Float,
    @SerializedName("Communication") var communication: Float,
    @SerializedName("ScoreStatistics") var scoreStatistics: List<ShopScoreStatistic>
) : Serializable
