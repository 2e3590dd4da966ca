/*
 * Gson-mapped consent entry; isChecked is read from the JSON key IsAccepted.
 */
package app.config

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Consent(@SerializedName("IsAccepted") var isChecked: Boolean,
                   @SerializedName("Name") var name: String) : Serializable
