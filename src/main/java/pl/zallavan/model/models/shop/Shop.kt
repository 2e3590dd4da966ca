/*
 * Holds one shop's details as read from JSON: identity, links, rating and review counts, trust and
 * registry flags, contact data, owners and nested review statistics. Each property takes its value
 * from the capitalised JSON key named in its SerializedName annotation, so renaming a property
 * does not change the key. Instances can also travel through Java serialization.
 */
package pl.zallavan.model.models.shop

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import pl.zallavan.model.models.Address

/**
 * Java serialization of a Shop also writes its nested address, statistics and owners, so those
 * types must be serializable too. Not every parameter has a default, so the class has no
 * no-argument constructor.
 */
data class Shop (
	@SerializedName("Id") var id: Long = -1,
	@SerializedName("Name") var name: String = "",
	@SerializedName("LogoUrl") var logoUrl: String?,
	@SerializedName("Url") var url: String = "",
	@SerializedName("RegulationUrl") var regulationUrl: String?,
	@SerializedName("WithdrawalFormUrl") var withdrawalFormUrl: String?,
	@SerializedName("Rating") var rating: Float,
	@SerializedName("ReviewsCount") var reviewsCount: Int,
	@SerializedName("IsTrusted") var isTrusted: Boolean,
	@SerializedName("HasSingleOfferClickDisabled") var hasSingleOfferClickDisabled: Boolean = false,
	@SerializedName("Address") var address: Address,
	@SerializedName("Phone") var phone: String?,
	@SerializedName("CellPhone") var cellPhone: String?,
	@SerializedName("CallCenter") var callCenter: String?,
	@SerializedName("Email") var email: String?,
	@SerializedName("EmailForComplaints") var emailForComplaints: String?,
	@SerializedName("NIP") var NIP: String?,
	@SerializedName("CompanyRegistrationNumber") var companyRegistrationNumber: String?,
	@SerializedName("ReviewsStatistics") var reviewsStatistics: ShopReviewsStatistics,
	@SerializedName("TrustedReviewsStatistics") var trustedReviewsStatistics: ShopTrustedReviewsStatistics?,
	@SerializedName("IsReliableSeller") val reliableSeller: Boolean?,
	@SerializedName("Owners") var owners: List<Owner>,
	@SerializedName("BusinessType") var businessType: Int,
	@SerializedName("CompanyName") var companyName: String?,
	@SerializedName("IsCompanyInCEIDG") var isCompanyInCEIDG: Boolean,
	@SerializedName("IsOffersComplianceWithEU") var isOffersComplianceWithEU: Boolean,
	@SerializedName("IsForeign") val isForeign: Boolean
): Serializable
