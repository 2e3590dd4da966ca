/*
 * Describes one ad item on the main page, as Gson maps it from JSON, with its image, action, show
 * time, analytics and billing type.
 */
package pl.zallavan.model.entities.mainpage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A plain class, not a data class, so equals compares identity; Java serialization also needs
 * Action and AdBillingType to be Serializable.
 */
class Showcase(
        @SerializedName("AdItemId") val adItemId: Long,
        @SerializedName("Name") val name: String?,
        @SerializedName("ImageUrl") val imageUrl: String?,
        @SerializedName("Action") val action: Action?,
        @SerializedName("ShowTime") val showTime: Int,
        @SerializedName("AnalyticsParameters") val analyticsParameters: AnalyticsParameters?,
        @SerializedName("AdBillingType") val adBillingType: AdBillingType
) : Serializable
