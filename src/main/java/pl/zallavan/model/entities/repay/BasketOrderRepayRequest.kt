/*
 * Request body pairing a basket order id with the Payment to use when paying for that order again.
 */
package pl.zallavan.model.entities.repay

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import pl.zallavan.model.entities.basket.Payment

class BasketOrderRepayRequest(
        @SerializedName("BasketOrderId") val basketOrderId: Int,
        @SerializedName("Payment") val payment: Payment
) : Serializable
