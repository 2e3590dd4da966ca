/*
 * Describes one user agreement by its numeric id, optional name and whether it was accepted, as
 * Gson reads it.
 */
package pl.zallavan.model.entities.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserAgreement(
    @SerializedName("IsAccepted")
    val isAccepted: Boolean,

    @SerializedName("Id")
    val id: Int,

    @SerializedName("Name")
    val name: String?
) : Serializable
