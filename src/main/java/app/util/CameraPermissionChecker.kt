/*
 * Reports whether the app holds the CAMERA runtime permission, checking the application context on
 * every call; it never requests the permission.
 */
package app.util

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class CameraPermissionChecker constructor(private val application: Application) {
    fun hasCameraPermission() : Boolean {
        val permissionCheckStatus = ContextCompat.checkSelfPermission(application, Manifest.permission.CAMERA)
        return permissionCheckStatus == PackageManager.PERMISSION_GRANTED
    }
}
