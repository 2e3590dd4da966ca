package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName

/**
 * The value is nullable, so a missing Value key is read as null.
 */
data class Cookie(
    @SerializedName("Value")
    val value: String?
)
