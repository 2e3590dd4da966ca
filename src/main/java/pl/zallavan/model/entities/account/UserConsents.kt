/*
 * Pairs the list of user agreements with the consents object, mapped from the Agreements and
 * Consents JSON keys.
 */
package pl.zallavan.model.entities.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserConsents(
    @SerializedName("Agreements")
    val userAgreements: List<UserAgreement>,

    @SerializedName("Consents")
    val consents: Consents
) : Serializable
