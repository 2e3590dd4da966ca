package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this from the DefaultListName and UserWishLists keys.
 */
data class BaseWishListInfo(
    @SerializedName("DefaultListName")
    val defaultListName: String,
    @SerializedName("UserWishLists")
    val userLists: List<BaseWishList>
)
