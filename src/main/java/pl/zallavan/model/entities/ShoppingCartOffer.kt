package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName

/**
 * Entity class describing API entity
 */
data class ShoppingCartOffer(
    /**
     * Offer id
     */
    @SerializedName("OfferId")
    val offerId: Int,
    /**
     * Offer quantity
     */
    @SerializedName("Quantity")
    val quantity: Int,
    /**
     * Product id
     */
    @SerializedName("ProductId")
    val productId: Int,
    /**
     * Price
     */
    @SerializedName("Price")
    val price: Double,
    /**
     * Offer availability
     */
    @SerializedName("Availability")
    val availability: Int,
    /**
     * Attribute variants
     */
    @SerializedName("AttributeVariants")
    val attributeVariants: List<ShoppingCartOfferAttributeVariants>?,
    /**
     * Restriction type
     */
    @SerializedName("RestrictionType")
    val restrictionType: ProductRestrictionType
)
