/*
 * Request body carrying an image as a string under JSON key Image.
 */
package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName

class VisualSearchRequest(@SerializedName("Image") val image: String)
