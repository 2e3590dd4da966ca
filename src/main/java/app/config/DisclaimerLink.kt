package app.config

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A link in a disclaimer: every match of [pattern] links to [text]. [type] 0 is plain text (no
 * link), 2 an e-mail address; any other type links to [text] as it is.
 */
data class DisclaimerLink(
    @SerializedName("Type") var type: Int,
    @SerializedName("Text") var text: String,
    @SerializedName("Pattern") var pattern: String,
) : Serializable
