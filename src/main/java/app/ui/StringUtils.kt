package app.ui

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.util.regex.Pattern

fun String?.isNotNullOrEmpty(): Boolean{
    return !this.isNullOrEmpty()
}

fun Bitmap.toBase64(): String {
    val outputStream = ByteArrayOutputStream()
    // PNG is lossless, so the quality value 100 has no effect.
    this.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
    // DEFAULT inserts line breaks into long output.
    return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
}

fun String.findFirstInteger(): String? {
    // Keeps a leading minus: "abc-12x3" yields "-12".
    val pattern = Pattern.compile("-?\\d+") // Pattern to find numbers
    val matcher = pattern.matcher(this)
    return if (matcher.find()) {
        matcher.group() // Returns the first found number as a String
    } else {
        null // Returns null if no number is found
    }
}
