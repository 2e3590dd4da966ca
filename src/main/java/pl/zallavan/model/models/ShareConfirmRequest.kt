/*
 * Request body that carries one deep link under the JSON key DeepLink.
 */
package pl.zallavan.model.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ShareConfirmRequest(
    @SerializedName(value = "DeepLink")
    val deepLink: String
) : Serializable
