package pl.zallavan.model.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateParser {
    /**
     * Parse date string to Date object.
     * A fraction of a second with four or more digits (e.g. 2017-03-21T14:56:08.650000Z)
     * is replaced by .000 before parsing.
     */
    @Throws(ParseException::class)
    fun parseDate(dateString: String, locale: Locale): Date {
        // Uppercasing lets a lowercase z match; e.g. 08.650000Z becomes 08.000Z, so the fraction
        // is lost.
        val dateReplacedBySSS = "\\.\\d{4,}Z".toRegex().replace(dateString.uppercase(), "\\.000Z")
        // X reads the trailing Z as UTC, so the device's time zone does not shift the result.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SX", locale)
        return dateFormat.parse(dateReplacedBySSS)
    }
}
