/*
 * Groups payment methods under a shared name and image, and paymentMethods is a var, so the list
 * can be swapped after parsing.
 */
package pl.zallavan.model.entities.basket

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaymentMethodGroup(
    @SerializedName("Name")
    val name: String,
    @SerializedName("ImageUrl")
    val imageUrl: String,
    @SerializedName("PaymentMethods")
    var paymentMethods: List<PaymentMethod>,
): Serializable
