/*
 * Request for a price notification: product id and user price under Gson names.
 */
package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName

data class PutPriceNotificationRequest(
        @SerializedName("ProductId") val productId: Int,
        @SerializedName("UserPrice") val userPrice: Float
)
