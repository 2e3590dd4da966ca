/*
 * setLaunchers stores the launchers and callbacks. showSourceDialog routes to the gallery or to
 * the camera, which is checked for permission first. Both result handlers pass a stream opener to
 * sendImage, which decodes, scales and encodes on the IO dispatcher before handing the string to
 * onImageCaptured. pendingPhoto links a camera launch to its result.
 */
package app.camera

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.util.Base64
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream

/**
 * Lets the page (CameraInterface.open()) pick a picture from the gallery or take one with the
 * camera. The picture is scaled down, JPEG-compressed and handed back as Base64 (no line breaks, so
 * it fits a JS string literal) through onImageCaptured.
 */
class ImagePickerManager(
    private val application: Application,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * All four stay null until setLaunchers runs; until then, launches and callbacks do nothing,
     * since every use goes through ?.
     */
    private var galleryLauncher: ActivityResultLauncher<Intent>? = null
    private var cameraLauncher: ActivityResultLauncher<Intent>? = null
    private var onImageCaptured: ((String) -> Unit)? = null
    private var onCameraPermissionNeeded: (() -> Unit)? = null

    // Where the camera app writes the picture being taken.
    private var pendingPhoto: File? = null

    fun setLaunchers(
        galleryLauncher: ActivityResultLauncher<Intent>,
        cameraLauncher: ActivityResultLauncher<Intent>,
        onImageCaptured: (String) -> Unit,
        onCameraPermissionNeeded: () -> Unit,
    ) {
        this.galleryLauncher = galleryLauncher
        this.cameraLauncher = cameraLauncher
        this.onImageCaptured = onImageCaptured
        this.onCameraPermissionNeeded = onCameraPermissionNeeded
    }

    fun showSourceDialog(activity: Activity) {
        // Position decides the action: index 0 opens the gallery and any other index opens the
        // camera, so the array order and this check must change together.
        AlertDialog.Builder(activity)
            .setItems(arrayOf(SOURCE_GALLERY, SOURCE_CAMERA)) { _, which ->
                if (which == 0) openGallery() else openCamera()
            }
            .setNegativeButton("Anuluj", null)
            .show()
    }

    fun launchCamera() {
        val dir = File(application.cacheDir, PHOTO_DIR).apply { mkdirs() }
        // The millisecond timestamp gives each capture its own file in cache/images; mkdirs
        // creates that directory on first use.
        val photo = File(dir, "photo_${System.currentTimeMillis()}.jpg")
        // Stored before launching because handleCameraResult takes no intent and can find the file
        // only here.
        pendingPhoto = photo
        // getUriForFile throws unless a FileProvider is registered under the package name plus
        // .fileprovider, with a path that covers this directory.
        val photoUri = FileProvider.getUriForFile(application, "${application.packageName}$AUTHORITY_SUFFIX", photo)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        cameraLauncher?.launch(intent)
    }

    fun handleGalleryResult(data: Intent?) {
        // A null intent, or one without a data URI, ends here without any callback.
        val uri = data?.data ?: return
        sendImage { application.contentResolver.openInputStream(uri) }
    }

    fun handleCameraResult() {
        // Cleared before use, so a second result for the same launch returns early.
        val photo = pendingPhoto ?: return
        pendingPhoto = null
        sendImage { photo.inputStream() }
    }

    private fun openGallery() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
        galleryLauncher?.launch(intent)
    }

    private fun openCamera() {
        // launchCamera does not check the permission itself; when the permission is missing, only
        // onCameraPermissionNeeded runs.
        if (ContextCompat.checkSelfPermission(application, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            launchCamera()
        } else {
            onCameraPermissionNeeded?.invoke()
        }
    }

    private fun sendImage(open: () -> InputStream?) {
        coroutineScope.launch {
            val base64 = withContext(Dispatchers.IO) {
                // Any failure while opening or decoding is recorded in Crashlytics and becomes
                // null, so onImageCaptured is simply not called.
                try {
                    encode(open)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    null
                }
            }
            base64?.let { onImageCaptured?.invoke(it) }
        }
    }

    private fun encode(open: () -> InputStream?): String? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // Each pass opens a fresh stream because the first one is consumed. If the stream cannot
        // be opened, bounds stay 0 and the second pass returns null.
        open()?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sampleSize = 1
        // Keeps doubling while one more halving would still leave a side of at least MAX_SIZE. For
        // 4000x3000, 4000/2=2000 continues and 4000/4=1000 stops, so sampleSize is 2.
        while (bounds.outWidth / (sampleSize * 2) >= MAX_SIZE || bounds.outHeight / (sampleSize * 2) >= MAX_SIZE) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val decoded = open()?.use { BitmapFactory.decodeStream(it, null, options) } ?: return null
        // Sampling only halves, so the longer side may still be up to twice MAX_SIZE: scale the rest.
        val scale = MAX_SIZE.toFloat() / maxOf(decoded.width, decoded.height)
        // Continuing the example, the 2000x1500 decode gets scale 1920/2000=0.96 and becomes
        // 1920x1440; pictures already within MAX_SIZE keep their size.
        val bitmap = if (scale >= 1f) decoded else Bitmap.createScaledBitmap(
            decoded, (decoded.width * scale).toInt(), (decoded.height * scale).toInt(), true
        ).also { decoded.recycle() }
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, bytes)
        bitmap.recycle()
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }

    companion object {
        private const val SOURCE_GALLERY = "Galeria"
        private const val SOURCE_CAMERA = "Aparat"
        private const val PHOTO_DIR = "images"
        private const val AUTHORITY_SUFFIX = ".fileprovider"
        private const val MAX_SIZE = 1920
        private const val JPEG_QUALITY = 80
    }
}
