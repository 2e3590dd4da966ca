/*
 * Gson-mapped pair of an "Id" and a "Data" string, carried inside analytics parameters.
 */
package pl.zallavan.model.entities.mainpage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdditionalData(
        @SerializedName("Id") var id: String,
        @SerializedName("Data") var data: String
) : Serializable
