/*
 * Describes one created-basket sub-order read by Gson: the selling shop and an escrow flag.
 */
package pl.zallavan.model.entities.basket

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CreatedBasketSubOrder(
    @SerializedName("Shop")
    val shop: CreatedBasketSubOrderShop,
    @SerializedName("IsInEscrow")
    val isInEscrow: Boolean,
): Serializable
