/*
 * Carries the reason that is sent with an account deletion request.
 */
package pl.zallavan.model.entities.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DeleteAccountRequestModel(
    @SerializedName("Reason")
    val reason: String
) : Serializable
