/*
 * Stores a postal address decoded from JSON and builds two display strings from it, one spread
 * over lines and one on a single line.
 */
package pl.zallavan.model.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Address(
    @SerializedName(value = "Street")
    val street: String? = null,

    @SerializedName(value = "ZipCode")
    val zipCode: String? = null,

    @SerializedName(value = "City")
    val city: String? = null,

    @SerializedName(value = "Country")
    val country: String? = null
) : Serializable {

    val compiledAddress: String
        get() {
            // With street "Main 1", zip null and city "Lodz" this gives "Main 1\n Lodz", because a
            // missing zip still adds the newline.
            return (street ?: "") + (zipCode?.let { "\n$it" } ?: "\n") + (city?.let { " $it" } ?: "")
        }
    val compiledAddressOneLine: String
        get() {

            // Country is not used; if only city "X" is set, the result is ", X".
            var output = ""
            if (street?.isNotEmpty() == true) {
                output += street
            }

            if (city?.isNotEmpty() == true) {
                output += ", $city"
            }

            return output
        }
}
