package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Entity describing API entity
 */
data class ShoppingCartOfferDetails(
    /**
     * Offer name
     */
    @SerializedName("Name")
    val name: String,
    /**
     * Image url
     */
    @SerializedName("ImageUrl")
    val imageUrl: String?,
    /**
     * Restriction type
     */
    @SerializedName("RestrictionType")
    val restrictionType: ProductRestrictionType,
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
    val attributeVariants: List<ShoppingCartOfferAttributeVariants>?
) : Serializable {

    /**
     * Maps entity object to local entity object
     */
    fun mapToShoppingCartOffer(): ShoppingCartOffer =
        ShoppingCartOffer(
            offerId = offerId,
            quantity = quantity,
            productId = productId,
            price = price,
            availability = availability,
            attributeVariants = attributeVariants,
            restrictionType = restrictionType
        )
}
