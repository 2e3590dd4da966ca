/*
 * Holds one globally shared CameraStandIn, which can fill a capture target file the way a real
 * photo would.
 */
package app.capture

import java.io.File

/**
 * The device boundary of the capture screens: the camera and its barcode detector.
 *
 * On a phone [standIn] stays null and the fragments use the camera (Play services vision, zxing,
 * CameraX). Where there is no camera (Robolectric tests, the start command) a [CameraStandIn] set
 * here gives what the camera would give: the barcode the scanner reads once it is running, and the
 * picture taken when the capture button is pressed. From there the screens' own code runs as on a
 * device.
 */
object CaptureDevice {

    @JvmStatic
    @Volatile
    var standIn: CameraStandIn? = null
}

/**
 * What the stand-in camera sees. [barcode] with its [barcodeFormat] (a Play services vision
 * `Barcode` format constant, e.g. 32 for EAN-13) is read by the barcode screens; [picture], a JPEG
 * file, is taken by the visual search screen. A null value means the camera gives nothing.
 */
class CameraStandIn(
    val barcode: String? = null,
    val barcodeFormat: Int = 0,
    val picture: File? = null,
) {

    /** Writes the picture to [file], as the camera's capture does; false when there is none. */
    fun takePicture(file: File): Boolean {
        val source = picture ?: return false
        // overwrite = true replaces any earlier picture at the target; a failed copy throws
        // instead of returning false.
        source.copyTo(file, overwrite = true)
        return true
    }
}
