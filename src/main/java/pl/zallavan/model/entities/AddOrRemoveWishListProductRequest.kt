package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddOrRemoveWishListProductRequest @JvmOverloads constructor(
    @SerializedName("ProductId")
    val productId: Long,
    @SerializedName("RemoveFromLists")
    val removeFrom: List<String>,
    @SerializedName("AddToLists")
    val addTo: List<String>,
    val lastCheckedList: String? = null
) : Serializable
