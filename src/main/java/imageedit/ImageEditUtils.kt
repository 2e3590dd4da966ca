/*
 * Stateless helpers that compose. decodeBitmap's result can feed correctOrientation, then
 * applyEditorSettings, then saveBitmap. fit is the shared shrink step, used by decodeBitmap when
 * exact is set and by applyEditorSettings. Every transforming step returns the input object itself
 * when nothing changes, and a new bitmap otherwise; none of them recycles its input.
 */
package imageedit

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Bitmap helpers of the image editor: loading a picture, turning it upright, bounding its size and
 * saving the result.
 */
object ImageEditUtils {

    private const val JPEG_QUALITY = 90

    /**
     * Decodes [uri] subsampled by a power of two so that it fits [maxWidth] x [maxHeight]; with
     * [exact] it is then scaled down to fit exactly. Null when the data is no image.
     */
    @Throws(FileNotFoundException::class)
    fun decodeBitmap(resolver: ContentResolver, uri: Uri, maxWidth: Int, maxHeight: Int, exact: Boolean): Bitmap? {
        // The first pass reads only the dimensions, and decodeStream returns null here without
        // allocating pixels. A content stream cannot be rewound, so the image is opened a second
        // time for the real decode.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open(resolver, uri).use { BitmapFactory.decodeStream(it, null, bounds) }

        var sampleSize = 1
        // Doubles until both sides fit under integer division. For example, 4000×3000 with a
        // 1024×1024 limit gives 2000 at 2, then 1000 and 750 at 4, so the sample size is 4.
        // Unreadable data leaves outWidth and outHeight at -1, so the loop never runs.
        while (bounds.outWidth / sampleSize > maxWidth || bounds.outHeight / sampleSize > maxHeight) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        // inSampleSize makes the decoder skip pixels, so the full-size image is never held in
        // memory. Unreadable data ends here with null.
        val bitmap = open(resolver, uri).use { BitmapFactory.decodeStream(it, null, options) } ?: return null
        // fit only shrinks, so exact never enlarges a sample that came out below the limits.
        return if (exact) fit(bitmap, maxWidth, maxHeight) else bitmap
    }

    /**
     * Turns [bitmap] upright as the EXIF orientation of [uri] says. Without EXIF data the bitmap
     * is returned as it is.
     */
    fun correctOrientation(context: Context, uri: Uri, bitmap: Bitmap?): Bitmap? {
        // Null in gives null out, so a failed decode can be passed straight through.
        if (bitmap == null) return null
        // A stream that cannot be opened, or an IOException while reading EXIF, returns the bitmap
        // unrotated.
        val exif = try {
            context.contentResolver.openInputStream(uri)?.use { ExifInterface(it) }
        } catch (e: IOException) {
            null
        } ?: return bitmap

        val matrix = Matrix()
        // post calls apply in call order, so the mirror happens before the rotation. Swapping them
        // changes the result for orientations that are both mirrored and rotated.
        if (exif.isFlipped) matrix.postScale(-1f, 1f)
        matrix.postRotate(exif.rotationDegrees.toFloat())
        // With no flip and a rotation of 0 the matrix stays the identity, and the same bitmap
        // object is returned, not a copy.
        if (matrix.isIdentity) return bitmap
        // For 90 or 270 degrees, the new bitmap's width and height are swapped. The filter flag
        // smooths the resampling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** Scales the edited image down to the settings' maximum size (a value of 0 or less: no bound). */
    fun applyEditorSettings(bitmap: Bitmap?, settings: ImageEditorSettings): Bitmap {
        // A null bitmap throws IllegalArgumentException with this message instead of returning.
        requireNotNull(bitmap) { "no image to apply the settings to" }
        // A limit of 0 or less is replaced by the bitmap's own size, which fit treats as met on
        // that side. For example, an 800×0 setting on 1600×1200 gives scale min(0.5, 1.0) = 0.5,
        // so the result is 800×600.
        val maxWidth = if (settings.maxWidth > 0) settings.maxWidth else bitmap.width
        val maxHeight = if (settings.maxHeight > 0) settings.maxHeight else bitmap.height
        return fit(bitmap, maxWidth, maxHeight)
    }

    /** Saves [bitmap] as a new JPEG file in [dirPath] and returns the file's Uri. */
    @Throws(IOException::class)
    fun saveBitmap(bitmap: Bitmap, dirPath: String): Uri {
        // The result of mkdirs is not checked. If the directory is missing, FileOutputStream
        // throws FileNotFoundException, an IOException, to the caller.
        val dir = File(dirPath)
        dir.mkdirs()
        // The name is edited_, then the current time in milliseconds, then .jpg; nothing here
        // deletes earlier files.
        val file = File(dir, "edited_${System.currentTimeMillis()}.jpg")
        // JPEG quality is 90 out of 100, and use closes the stream even if compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        return Uri.fromFile(file)
    }

    /**
     * Turns a null stream from the resolver into FileNotFoundException, so decodeBitmap throws one
     * exception type for a missing source.
     */
    private fun open(resolver: ContentResolver, uri: Uri) =
        resolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())

    /** Keeps the aspect ratio; a bitmap that already fits is returned as it is. */
    private fun fit(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        if (bitmap.width <= maxWidth && bitmap.height <= maxHeight) return bitmap
        // The smaller ratio wins so that both sides fit. For example, 3000×1000 into 1000×1000
        // gives min(0.333, 1.0), so the result is 1000×333.
        val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
        // Truncation can reach 0 for a very thin image, and coerceAtLeast(1) keeps both sides
        // valid for createScaledBitmap.
        val width = (bitmap.width * scale).toInt().coerceAtLeast(1)
        val height = (bitmap.height * scale).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }
}
