/*
 * Holds a required ShowcasePlacement, a Long ad id and a nullable title; Java serialization also
 * needs ShowcasePlacement to be Serializable.
 */
package pl.zallavan.abuse.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrepareShowcaseFormRequest(
    @SerializedName("ShowcasePlacement") val showcasePlacement: ShowcasePlacement,
    @SerializedName("AdId") val adId: Long,
    @SerializedName("PlacementTitle") val placementTitle: String?
) : Serializable
