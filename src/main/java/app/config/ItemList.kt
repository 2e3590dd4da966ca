package app.config

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One disclaimer of the config: its text and the parts of it that are links
 * (pl.zallavan.utils.TextViewLinker makes them clickable).
 */
data class ItemList(
    @SerializedName("Text") var text: String?,
    @SerializedName("Links") var links: List<DisclaimerLink>,
) : Serializable
