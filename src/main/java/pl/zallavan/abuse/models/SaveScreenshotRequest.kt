/*
 * Pairs a form id with screenshot data, both mutable strings, under the keys FormId and
 * ScreenshotData.
 */
package pl.zallavan.abuse.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SaveScreenshotRequest constructor(@SerializedName("FormId") var formId: String, @SerializedName("ScreenshotData") var screenshotData: String) : Serializable
