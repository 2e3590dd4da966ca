package app.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Deserializes / serializes dates, trying several formats and falling back to the epoch.
 */
class DateTypeAdapter : JsonDeserializer<Date>, JsonSerializer<Date> {
    /**
     * Both patterns follow the device locale, so month names must be in that language. serialize
     * writes with this 24-hour pattern; text without an AM/PM marker fails the first attempt
     * (ampmFormat) and is read by this one.
     */
    private val primaryFormat = SimpleDateFormat("MMM dd, yyyy HH:mm:ss", Locale.getDefault())
    private val ampmFormat = SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.getDefault())
    /**
     * The platform's medium date style is tried last.
     */
    private val fallbackFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)

    /**
     * Never fails: text matching no pattern becomes the epoch (0 ms) rather than an error.
     */
    private fun parseDate(source: String) : Date {
        var date: Date? = null

        date = tryParse(ampmFormat, source)
        if (date != null) {
            return date
        }

        date = tryParse(primaryFormat, source)
        if (date != null) {
            return date
        }

        date = tryParse(fallbackFormat, source)
        if (date != null) {
            return date
        }

        // 0 ms is the same instant in every time zone.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = 0
        date = calendar.time
        return date
    }

    /**
     * Catches every exception, not only ParseException, so bad input never escapes parseDate.
     */
    private fun tryParse(format: DateFormat, source: String) : Date? {
        try {
            return format.parse(source)
        } catch (ex: Exception) {
            return null
        }
    }

    @Throws(JsonParseException::class)
    override fun deserialize(
            json: JsonElement,
            type: Type?,
            context: JsonDeserializationContext?
    ): Date {
        try {
            // asJsonPrimitive throws IllegalStateException for objects or arrays, and that
            // exception is not wrapped here.
            val jsonStr = json.asJsonPrimitive.asString
            return parseDate(jsonStr)
        } catch (ex: ParseException) {
            throw JsonParseException(ex.message, ex)
        }
    }

    override fun serialize(
            src: Date,
            type: Type?,
            context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(primaryFormat.format(src))
    }

    companion object {
        private val TAG = DateTypeAdapter::class.simpleName
    }
}
