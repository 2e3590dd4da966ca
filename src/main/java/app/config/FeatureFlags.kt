/*
 * Holds boolean feature switches that Gson reads from the JSON, plus a factory that builds an
 * instance with every flag off.
 */
package app.config

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Fields are val, unlike the other config classes, so an instance can't be changed after
 * construction; a new one must be built.
 */
data class FeatureFlags(
    @SerializedName("IsVisualSearchEnabled") val isVisualSearchEnabled: Boolean,
    @SerializedName("IsInspirationsEnabled") val areInspirationsEnabled: Boolean,
    @SerializedName("IsRecommendationsEnabled") val areRecommendationsEnabled: Boolean,
    @SerializedName("IsAppCheckEnabled") val isAppCheckEnabled: Boolean,
    @SerializedName("IsAbuseReportingEnabled") val isAbuseReportingEnabled: Boolean,
    @SerializedName("IsDsaAdsEnabled") val isDsaAdsEnabled: Boolean,
    @SerializedName("IsGpsrOfferInformationEnabled") val isGpsrOfferInformationEnabled: Boolean,
) : Serializable {

    companion object {
        /**
         * Each parameter lacks a default, so a new flag must also be added here or this call stops
         * compiling.
         */
        fun createDisabled() = FeatureFlags(
            isVisualSearchEnabled = false,
            areInspirationsEnabled = false,
            areRecommendationsEnabled = false,
            isAppCheckEnabled = false,
            isAbuseReportingEnabled = false,
            isDsaAdsEnabled = false,
            isGpsrOfferInformationEnabled = false,
        )
    }
}
