/*
 * Each constant's @SerializedName is its wire number, so Gson reads and writes the digits rather
 * than the constant names. A constant can be renamed without changing the wire format.
 */
package pl.zallavan.abuse.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Medical classification of a product, read from its number as the other API enums are; an
 * unknown number reads as null.
 */
enum class MedicalType : Serializable {
    @SerializedName("0")
    NONE,

    @SerializedName("1")
    MEDICAL_DEVICE_ACCESSORY_OR_NO_INTENDED_MEDICAL_USE,

    @SerializedName("2")
    MEDICAL_DEVICE_OR_IN_VITRO_DIAGNOSTIC_DEVICE,
}
