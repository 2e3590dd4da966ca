/*
 * Gson deserializer that turns a JSON string into a Date. It first tries a UTC pattern with
 * milliseconds and a literal Z, then a pattern without them, read in the device's default time
 * zone. It yields null when neither pattern matches.
 */
package app.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Try multiple formats when deserializing dates.
 */
class DateDeserializer : JsonDeserializer<Date> {
    private val zonedFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    private val plainFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

    /**
     * Returns an already-found date unchanged, so chained calls stop at the first success; a parse
     * failure becomes null instead of an exception.
     */
    private fun parseWith(date: Date?, format: SimpleDateFormat, resource: String): Date? {
        if (date != null) {
            return date
        }
        return try {
            format.parse(resource)
        } catch (ex: ParseException) {
            null
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Date? {
        if (json == null) {
            return null
        }

        var value: Date? = null
        value = parseWith(value, zonedFormat, json.asString)
        if (value != null) {
            return value
        }
        value = parseWith(value, plainFormat, json.asString)
        if (value != null) {
            return value
        }

        return value
    }
}
