/*
 * Gson fills this from the JSON keys StoreUrl and MissedUpdates, and both fields are nullable and
 * default to null.
 */
package pl.zallavan.model.models.application

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ApplicationVersions(
        @JvmField @SerializedName("StoreUrl") var storeUrl: String? = null,
        @JvmField @SerializedName("MissedUpdates") var missedUpdates: List<ApplicationVersion>? = null
) : Serializable
