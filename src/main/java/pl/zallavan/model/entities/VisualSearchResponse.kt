/*
 * Visual search result: the matching products read from JSON key Products.
 */
package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName

data class VisualSearchResponse(
    @SerializedName("Products") val products: List<Product>
)
