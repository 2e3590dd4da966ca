package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Entity describing API entity
 */
data class ShoppingCartRequest(
    /**
     * Offers
     */
    @SerializedName("Offers")
    val offers: List<ShoppingCartOffer>,
    /**
     * PaymentTypes
     */
    @SerializedName("PaymentTypes")
    val paymentTypes: List<Int>,
    /**
     * Timestamp
     */
    @SerializedName("Timestamp")
    val timestamp: Date,
    /**
     * Merge
     */
    @SerializedName("Merge")
    val merge: Boolean
)
