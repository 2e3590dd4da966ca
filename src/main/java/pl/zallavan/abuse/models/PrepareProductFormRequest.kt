/*
 * Pairs an Int product id with an optional placement title, serialized as ProductId and
 * PlacementTitle.
 */
package pl.zallavan.abuse.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrepareProductFormRequest(
    @SerializedName("ProductId") val productId: Int,
    @SerializedName("PlacementTitle") val placementTitle: String?
) : Serializable
