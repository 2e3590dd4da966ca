/*
 * Carries the analytical and advertising consent flags under capitalized JSON keys.
 */
package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName

data class FrontendConsents (
    @SerializedName("IsAnalyticalConsent") val isAnalyticalConsent: Boolean,
    @SerializedName("IsAdvertisingConsent") val isAdvertisingConsent: Boolean
)
