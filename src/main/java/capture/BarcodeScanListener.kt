/*
 * Two callbacks, one for each kind of capture result: a code string with its format, or a bitmap.
 */
package capture

import android.graphics.Bitmap

/**
 * Receives what a capture returned to CaptureLauncher: a barcode with its format (0 for a code
 * typed by hand) or the edited picture for visual search.
 */
interface BarcodeScanListener {

    fun onBarcodeScanned(barcode: String, format: Int)

    fun onImageCaptured(image: Bitmap)
}
