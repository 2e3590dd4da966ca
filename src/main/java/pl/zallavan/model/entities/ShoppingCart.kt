/*
 * Cart section for one shop: its id, name, optional logo URL, whether a supported payment type
 * exists, and its offers.
 */
package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName

data class ShoppingCart(
        @SerializedName("ShopId") val shopId: Int,
        @SerializedName("ShopName") val shopName: String,
        @SerializedName("ShopLogoUrl") val shopLogoUrl: String?,
        @SerializedName("HasSupportedPaymentType") val hasSupportedPaymentType: Boolean,
        @SerializedName("Offers") val offers: List<ShoppingCartOfferDetails>)
