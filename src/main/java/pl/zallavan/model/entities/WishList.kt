/*
 * Wish list mapped from JSON, including its products, count, visibility, link and list type.
 */
package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Only numberOfProducts is mutable; products and url may be null.
 */
data class WishList(
    @SerializedName("Name") val name: String,
    @SerializedName("CreateDate") val createDate: Date,
    @SerializedName("Products") val products: List<Product>?,
    @SerializedName("NumberOfProducts") var numberOfProducts: Int,
    @SerializedName("IsPublic") val isPublic: Boolean,
    @SerializedName("Url") val url: String?,
    @SerializedName("ListType") val type: WishListType
) : Serializable
