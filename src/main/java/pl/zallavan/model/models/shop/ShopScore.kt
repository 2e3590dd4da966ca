/*
 * Wraps the overall score that ShopReview nests under its Score key.
 */
package pl.zallavan.model.models.shop

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShopScore(@SerializedName("OverallScore") var overallScore: Double) : Serializable
