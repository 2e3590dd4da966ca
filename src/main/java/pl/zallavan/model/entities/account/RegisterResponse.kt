/*
 * Holds the user id that Gson reads from a registration response.
 */
package pl.zallavan.model.entities.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RegisterResponse(
    @SerializedName("UserId")
    val userId: String
) : Serializable
