/*
 * Gson-mapped disclaimer item lists; the ActiveUsers list maps to usersCount, which is nullable.
 */
package app.config

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Disclaimers(
    @SerializedName("DataAdministrator") var dataAdministrator: ItemList,
    @SerializedName("RightsAndObligations") var rightsAndObligations: ItemList,
    @SerializedName("ActiveUsers") var usersCount: ItemList?
) : Serializable
