/*
 * Holds one named consent and whether the user accepted it, as Gson reads it from JSON.
 */
package pl.zallavan.model.entities.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Consent(
    @SerializedName("Name")
    val name: String?,

    @SerializedName("IsAccepted")
    val isAccepted: Boolean
) : Serializable
