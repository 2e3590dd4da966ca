/*
 * Holds a branch's longitude and latitude as doubles read from JSON.
 */
package pl.zallavan.model.models

import com.google.gson.annotations.SerializedName

data class ShopBranchCoordinates(
    @SerializedName(value = "Longitude")
    val longitude: Double,
    @SerializedName(value = "Latitude")
    val latitude: Double
)
