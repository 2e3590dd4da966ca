/*
 * Holds one cart offer attribute variant read by Gson from the API; it is Serializable so
 * ShoppingCartOfferDetails, which lists these, can be serialized.
 */
package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShoppingCartOfferAttributeVariants(
    /**
     * Id
     */
    @SerializedName("Id")
    val id: Int,
    /**
     * Quantity
     */
    @SerializedName("Quantity")
    val quantity: Int,
    /**
     * Attribute value ids
     */
    @SerializedName("AttributeValueIds")

    val attributeValueIds: List<Int>
) : Serializable
