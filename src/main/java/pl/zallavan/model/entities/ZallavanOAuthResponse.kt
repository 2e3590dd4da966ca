package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName

/**
 * Holds the value of the "Code" field in the OAuth response.
 */
data class ZallavanOAuthResponse(
    @SerializedName("Code")
    val code: String
)
