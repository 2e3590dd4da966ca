/*
 * Describes the shop behind a basket as Gson reads it from JSON: its identity, logo and rating,
 * contact and company data, legal flags, owners and business type. Because it is Serializable,
 * Java serialization of a shop also serializes its Address and Owner values, so those types must
 * be serializable as well.
 */
package pl.zallavan.model.entities.basket

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import pl.zallavan.model.models.Address
import pl.zallavan.model.models.shop.Owner

/**
 * Several property names differ from their JSON keys; for example, shopId reads "Id" and
 * shopReviewsCount reads "ReviewsNumber". Editing a SerializedName value changes which key fills
 * the field.
 */
data class BasketShop(
    @SerializedName("Id")
    val shopId: Long,

    @SerializedName("Name")
    val shopName: String,

    @SerializedName("LogoUrl")
    val shopLogoUrl: String,

    @SerializedName("Rating")
    val shopRating: Double,

    @SerializedName("ReviewsNumber")
    val shopReviewsCount: Int,

    @SerializedName("RegulationUrl")
    val shopRegulationUrl: String?,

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
    val businessType: Int
) : Serializable
