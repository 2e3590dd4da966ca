/*
 * Records an install referrer together with the installation timestamp and whether this is the
 * first launch.
 */
package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName

data class MobileAppInstallReferrer (
        @SerializedName("InstallReferrer") val installReferrer: String,
        @SerializedName("InstallationTimestamp") val installationTimestamp: Long,
        @SerializedName("IsLaunchedFirstTime") val isLaunchedFirstTime: Boolean
)
