/*
 * Carries the shop details of a created-basket sub-order, filled by Gson from the PascalCase JSON
 * keys given in each SerializedName. Java serialization of this class succeeds only if Address and
 * each Owner, when present, are Serializable too.
 */
package pl.zallavan.model.entities.basket

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import pl.zallavan.model.models.Address
import pl.zallavan.model.models.shop.Owner

/**
 * Nullable fields accept missing or null JSON values, while businessType stays a raw integer code
 * that is not mapped to an enum here.
 */
data class CreatedBasketSubOrderShop(
    @SerializedName("Id")
    val id: Int,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Address")
    val address: Address?,
    @SerializedName("Phone")
    val phone: String?,
    @SerializedName("CellPhone")
    val cellPhone: String?,
    @SerializedName("Email")
    val email: String?,
    @SerializedName("NIP")
    val nip: String?,
    @SerializedName("CompanyRegistrationNumber")
    val companyRegistrationNumber: String?,
    @SerializedName("CompanyName")
    val companyName: String?,
    @SerializedName("IsCompanyInCEIDG")
    val isCompanyInCEIDG: Boolean,
    @SerializedName("IsOffersComplianceWithEU")
    val isOffersComplianceWithEU: Boolean,
    @SerializedName("IsForeign")
    val isForeign: Boolean,
    @SerializedName("Owners")
    val owners: List<Owner>?,
    @SerializedName("BusinessType")
    val businessType: Int,
): Serializable
