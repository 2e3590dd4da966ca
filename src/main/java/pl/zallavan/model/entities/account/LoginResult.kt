/*
 * Holds the session id and user id that Gson reads from a login response.
 */
package pl.zallavan.model.entities.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LoginResult(
    @SerializedName("SessionId")
    val sessionId: String,

    @SerializedName("UserId")
    val userId: String
) : Serializable
