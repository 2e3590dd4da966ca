package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, so equality is by reference, not by url.
 */
class ActionUrl(
    @SerializedName("Url")
    val url: String
)
