package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Entity describing API entity
 */
data class ShoppingCartResponseParsed(
    /**
     * Shopping carts
     */
    @SerializedName("ShoppingCarts")
    val shoppingCarts: List<ShoppingCart>,
    /**
     * Timestamp
     */
    @SerializedName("Timestamp")
    val timeStamp: Date
)
