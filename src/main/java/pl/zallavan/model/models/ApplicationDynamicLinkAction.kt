/*
 * Holds an integer action type read from the JSON key Type; the companion constants name the
 * values 0 to 4.
 */
package pl.zallavan.model.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ApplicationDynamicLinkAction(
    @SerializedName(value = "Type")
    val type: Int
) : Serializable {
    /**
     * type is not checked against these constants.
     */
    companion object {
        const val UNSPECIFIED = 0
        const val SHARE_APPLICATION = 1
        const val ACTIVATE_ACCOUNT = 2
        const val PRESENT_BASKET_ORDER = 3
        const val REPAY_BASKET_REQUEST = 4
    }
}
