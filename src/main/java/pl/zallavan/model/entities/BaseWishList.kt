package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BaseWishList(
    @SerializedName("Name")
    val name: String,
    @SerializedName("ProductsIds")
    val productIds: List<Long>,
    @SerializedName("IsPublic")
    val isPublic: Boolean = false
) : Serializable {
    /**
     * Equality and hash use only name, so two lists with the same name but different products
     * count as one in a Set.
     */
    override fun equals(other: Any?) = (other as? BaseWishList)?.name == name

    override fun hashCode() = name.hashCode()
}
