/*
 * Describes a loyalty card retailer for display, with name, logo URLs, background colour and
 * position.
 */
package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A plain class, so equality is by reference; all fields but id are nullable.
 */
class LoyaltyCardRetailer(
		@SerializedName("Id") val id: Int,
		@SerializedName("Name") val name: String?,
		@SerializedName("SmallLogoUrl") val smallLogoUrl: String?,
		@SerializedName("LogoUrl") val logoUrl: String?,
		@SerializedName("BackgroundColor") val backgroundColor: String?,
		@SerializedName("Position") val position: Int? = null
): Serializable
