/*
 * Holds optional cookie values, each mapped by Gson to a capitalized JSON key such as VisitorGuid.
 */
package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName

/**
 * Null defaults let an instance be built empty and filled in later.
 */
data class Cookies(
        @SerializedName("VisitorGuid") var visitorGuid: String? = null,
        @SerializedName("Authentication") var authentication: String? = null,
        @SerializedName("Login") var login: String? = null,
        @SerializedName("Fingerprint") var fingerprint: String? = null
)
