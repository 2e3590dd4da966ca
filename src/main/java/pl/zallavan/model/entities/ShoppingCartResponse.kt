package pl.zallavan.model.entities

import com.google.gson.annotations.SerializedName
import pl.zallavan.model.utils.DateParser
import java.text.ParseException
import java.util.Date
import java.util.Locale

/**
 * Entity describing API entity
 */
data class ShoppingCartResponse(
    /**
     * Shopping carts
     */
    @SerializedName("ShoppingCarts")
    val shoppingCarts: List<ShoppingCart>,
    /**
     * Timestamp
     */
    @SerializedName("Timestamp")
    val timeStamp: String
) {
    /**
     * Method parsing string date from the API to a Date object.
     *
     * @return parsed [Date]
     */
    @Throws(ParseException::class)
    fun parsedDate(): Date =
        DateParser.parseDate(timeStamp, Locale.getDefault())
}
