/*
 * Wraps an optional BuyNowBanner that Gson reads from the BuyNowBanner key.
 */
package pl.zallavan.model.models.main

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BannersResponse(
        @SerializedName("BuyNowBanner") val banner: BuyNowBanner? = null
) : Serializable
