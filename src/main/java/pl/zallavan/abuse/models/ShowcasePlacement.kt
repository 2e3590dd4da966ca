/*
 * Gson uses the PascalCase names from @SerializedName, so "MainPage" reads as MAIN_PAGE and any
 * other string reads as null.
 */
package pl.zallavan.abuse.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Where the reported showcase (advertisement) was shown.
 */
enum class ShowcasePlacement : Serializable {
    @SerializedName("MainPage")
    MAIN_PAGE,

    @SerializedName("Category")
    CATEGORY,

    @SerializedName("Search")
    SEARCH,
}
