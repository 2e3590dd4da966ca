/*
 * Wraps a single URL returned under JSON key Url.
 */
package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName

data class VisualSearchUrlResponse(@SerializedName("Url") val url: String)
