/*
 * Holds a shop's contact, address and company registration details as decoded from JSON. Each
 * field is read from the capitalized key named in its SerializedName annotation. The object can
 * also be passed on in serialized form.
 */
package pl.zallavan.model.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import pl.zallavan.model.models.shop.Owner

/**
 * Every field except address and isForeign has a default, so code that builds it directly must
 * pass those two. The owners field may be null, and businessType is a raw integer.
 */
class AccountOrderShopInfo (
        @SerializedName(value = "Id") val id: Long = 0,
        @SerializedName(value = "Name") val name: String? = null,
        @SerializedName(value = "LogoUrl") val logoUrl: String? = null,
        @SerializedName(value = "Email") val email: String? = null,
        @SerializedName(value = "Phone") val phone: String? = null,
        @SerializedName(value = "Address") val address: Address?,
        @SerializedName(value = "NIP") val nip: String? = null,
        @SerializedName(value = "CompanyRegistrationNumber") val companyRegistrationNumber: String? = null,
        @SerializedName(value = "CompanyName") val companyName: String? = null,
        @SerializedName(value = "IsCompanyInCEIDG") val isCompanyInCEIDG: Boolean = false,
        @SerializedName(value = "IsOffersComplianceWithEU") val isOffersComplianceWithEU: Boolean = false,
        @SerializedName(value = "IsForeign") val isForeign: Boolean,
        @SerializedName(value = "Owners") val owners: List<Owner>? = null,
        @SerializedName(value = "BusinessType") val businessType: Int = 0
): Serializable
