/*
 * Gson maps capitalized JSON keys onto these fields, and only Audience lacks a default, so Kotlin
 * callers must always pass it.
 */
package pl.zallavan.model.models.main

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BuyNowBanner(
        @SerializedName("Coupon") val coupon: String? = null,
        @SerializedName("DestinationUrl") val destinationUrl: String? = null,
        @SerializedName("ImageUrl") val imageUrl: String? = null,
        @SerializedName("Audience") val audience: Int
) : Serializable
