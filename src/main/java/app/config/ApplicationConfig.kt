/*
 * Gson-mapped root of the app configuration; consents and feature flags are declared nullable,
 * unlike the other sections.
 */
package app.config

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ApplicationConfig(
    @SerializedName("Consents") var consents: Consents?,
    @SerializedName("Disclaimers") var disclaimers: Disclaimers,
    @SerializedName("Urls") var urls: Urls,
    @SerializedName("Emails") var emails: Emails,
    @SerializedName("FeatureFlags") var featureFlags: FeatureFlags?
) : Serializable
