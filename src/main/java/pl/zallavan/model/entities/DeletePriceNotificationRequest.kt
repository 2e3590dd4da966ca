/*
 * Names by product id the price notification to delete; isFromAppBar keeps its field name as JSON
 * key.
 */
package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DeletePriceNotificationRequest(
        @SerializedName("ProductId") val id: Long,
        val isFromAppBar: Boolean = false
) : Serializable
