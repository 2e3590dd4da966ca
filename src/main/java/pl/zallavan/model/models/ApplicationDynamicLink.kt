/*
 * Holds a deep link string read from the JSON key DeepLink.
 */
package pl.zallavan.model.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ApplicationDynamicLink(
    @SerializedName(value = "DeepLink")
    val dynamicLink: String
) : Serializable
