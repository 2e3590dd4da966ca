/*
 * Describes one shop branch decoded from JSON: its id, number and name, an optional phone and
 * opening hours, and its coordinates and address.
 */
package pl.zallavan.model.models

import com.google.gson.annotations.SerializedName

/**
 * Only phone and openingHours are nullable, and no field has a default.
 */
data class ShopBranch(
    @SerializedName(value = "Id")
    val id: Long,

    @SerializedName(value = "BranchNumber")
    val branchNumber: Int,

    @SerializedName(value = "BranchName")
    val branchName: String,

    @SerializedName(value = "Phone")
    val phone: String?,

    @SerializedName(value = "OpeningHours")
    val openingHours: String?,

    @SerializedName(value = "Coordinates")
    val coordinates: ShopBranchCoordinates,

    @SerializedName(value = "Address")
    val address: Address
)
