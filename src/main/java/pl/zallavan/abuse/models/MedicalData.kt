/*
 * Gson-mapped, Java-serializable manufacturer details plus a MedicalType; every field is nullable,
 * so missing JSON keys leave them null.
 */
package pl.zallavan.abuse.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MedicalData(
    @SerializedName("Manufacturer")
    val manufacturer: String?,
    @SerializedName("MedicalManufacturer")
    val medicalManufacturer: String?,
    @SerializedName("AuthorizedRepresentative")
    val authorizedRepresentative: String?,
    @SerializedName("MedicalType")
    val medicalType: MedicalType?
) : Serializable
