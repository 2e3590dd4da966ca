package app.availability

import android.content.Context
import android.content.pm.PackageManager

/**
 * Tells whether visual search can be offered: it takes a picture, so it needs a camera.
 */
class AvailabilityChecker(private val context: Context) {

    fun isAvailable(): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
}
