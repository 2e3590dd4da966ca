/*
 * Wraps the profiling consent, read from the JSON key ProfilingConsent.
 */
package app.config

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Consents(@SerializedName("ProfilingConsent") var profilingDisagreement: Consent) : Serializable
