/*
 * Wraps one install referrer string under the JSON key InstallReferrer.
 */
package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName

data class FrontendInstallReferrer (
        @SerializedName("InstallReferrer") val installReferrer: String
)
