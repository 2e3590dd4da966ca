/*
 * Groups the marketing and profiling consents under their JSON keys; either field accepts null.
 */
package pl.zallavan.model.entities.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Consents(
    @SerializedName("MarketingPurposesConsent")
    val marketingConsent: Consent?,

    @SerializedName("ProfilingConsent")
    val profilingConsent: Consent?
) : Serializable
