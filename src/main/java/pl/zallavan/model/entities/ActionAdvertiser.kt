package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson maps the capitalized JSON keys; only brandName is declared nullable.
 */
data class ActionAdvertiser(
    @SerializedName("BrandName")
    val brandName: String?,
    @SerializedName("AdvertiserName")
    val advertiserName: String
) : Serializable
