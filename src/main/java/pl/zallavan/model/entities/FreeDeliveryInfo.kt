package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * minimalPrice may be null, but reasonType is required; the Int constructor maps every code except
 * 1, including 0, to WITHOUT_MINIMAL_PRICE.
 */
data class FreeDeliveryInfo(@SerializedName("MinimalLimit") var minimalPrice: Double? = null,
                            @SerializedName("Reason") var reasonType: ReasonType) : Serializable {
    // A reason code of 1 means free delivery applies only above a minimal price
    constructor(minimalPrice: Double?, reason: Int) :
            this(minimalPrice, if (reason == 1) ReasonType.WITH_MINIMAL_PRICE else ReasonType.WITHOUT_MINIMAL_PRICE)
}
