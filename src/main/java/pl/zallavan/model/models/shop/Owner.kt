/*
 * Holds an owner's name; Gson maps the fields to the JSON keys FirstName and LastName.
 */
package pl.zallavan.model.models.shop

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Owner(
    @SerializedName("FirstName")
    var firstName: String,
    @SerializedName("LastName")
    var lastName: String) : Serializable
