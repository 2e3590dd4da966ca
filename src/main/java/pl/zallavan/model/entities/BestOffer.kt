package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName

data class BestOffer(
    @SerializedName("Id")
    val id: Int,
    @SerializedName("OfferClickLink")
    val offerClickLink: String,
    @SerializedName("Price")
    val price: Double,
    @SerializedName("Availability")
    val offerAvailability: Int,
    @SerializedName("MinimalDeliveryCost")
    val minimalDeliveryCost: Double,
    @SerializedName("FreeDeliveryInfo")
    val freeDeliveryInfo: FreeDeliveryInfo,
    @SerializedName("ShopLogoUrl")
    val shopLogoUrl: String
) {
    /**
     * The check needs exactly 0.0; freeDeliveryInfo is not consulted.
     */
    fun hasFreeDelivery() = minimalDeliveryCost == 0.0

    /**
     * Returns false for every offer without reading any field.
     */
    fun hasDeliveryBeforeChristmas() = false
}
