/*
 * Wraps one mutable page title, sent under the JSON key PageTitle.
 */
package pl.zallavan.abuse.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrepareGenericReportFormRequest(@SerializedName("PageTitle")var pageTitle : String) : Serializable
