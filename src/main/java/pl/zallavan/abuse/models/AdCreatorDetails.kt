/*
 * Two nullable strings that Gson maps to the JSON keys CompanyName and AdName; the class is
 * Java-serializable.
 */
package pl.zallavan.abuse.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdCreatorDetails (
    @SerializedName("CompanyName")
    val companyName: String?,
    @SerializedName("AdName")
    val adName: String?
) : Serializable
