/*
 * Serializable product name label whose placements field is a bit mask.
 */
package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ProductNameLabel : Serializable {

    @SerializedName("TextColor")
    var textColor: String? = null

    @SerializedName("BackgroundColor")
    var backgroundColor: String? = null

    @SerializedName("Text")
    var label: String? = null

    @SerializedName("Placements")
    var placements: Int? = null

    /**
     * Infix and binds before >, so value 2 with placements 6 gives 2, true; null placements mean
     * false.
     */
    fun showOn(placement: ProductLabelPlacementEnum): Boolean {
        return placement.value and (placements ?: 0) > 0
    }

}
