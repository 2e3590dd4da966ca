/*
 * Starts a capture screen and turns its results into listener callbacks. startCapture launches the
 * capture activity under request code 1200, and the host activity must pass each result to
 * handleActivityResult. A scanned code goes straight to the listener. A captured image URI is
 * first sent to the image editor, and the edited image is then loaded as a bitmap and delivered. A
 * manual-entry result opens a dialog whose text is delivered as a barcode of type 0.
 */
package capture

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import app.capture.CaptureHost
import app.capture.ManualCodeDialog
import imageedit.ImageEditBundle
import imageedit.ImageEditorSettings
import java.io.IOException
import pl.zallavan.barcode.v2.CaptureType
import pl.zallavan.imageeditor.ImageEditActivity
import pl.zallavan.barcode.v2.ZallavanCaptureV2Activity

class CaptureLauncher(private val activity: Activity) {

    /**
     * This is null until setListener is called, and every delivery uses a safe call, so results
     * that arrive before then are dropped.
     */
    private var listener: BarcodeScanListener? = null


    private fun deliverBitmap(bitmap: Bitmap?) {
        if (bitmap != null) {
            listener?.onImageCaptured(bitmap)
        }
    }

    private fun deliverBarcode(barcode: String, type: Int) {
        listener?.onBarcodeScanned(barcode, type)
    }

    private fun showManualCodeDialog(activity: Activity) {

        ManualCodeDialog.showManualCodeDialog(activity) { onManualCode(it) }

    }

    private fun onManualCode(code: String) {
        // Typed codes are reported with format 0, which is also the fallback when a scan result
        // has no "Format" extra.
        deliverBarcode(code, 0)
    }

    private fun openImageEditor(uri: Uri) {
        val intent = Intent(activity, ImageEditActivity::class.java)
        // The editor receives the image URI as a string together with 1920 by 1920 bounds, which
        // are repeated in the settings below.
        val bundle = ImageEditBundle(uri.toString(), 1920, 1920)
        intent.putExtra("image_edit_bundle", bundle)
        val settings = ImageEditorSettings(
                -1,
                -1,
                1920,
                1920,
                0
        )
        intent.putExtra("Settings", settings)
        // This uses the same request code as startCapture, so results are told apart by their
        // result code in handleActivityResult.
        activity.startActivityForResult(intent, 1200)
    }

    fun handleActivityResult(resultCode: Int, data: Intent?) {


        if (resultCode == CaptureType.EanCaptureType.getCode()) {

            if (data == null) {
                return
            }

            // If the "EANResult" string is missing, handling ends without notifying the listener.
            val eanResult = data.getStringExtra("EANResult") ?: return

            val type = data.getIntExtra("Format", 0)

            deliverBarcode(eanResult, type)
        } else if (resultCode == CaptureType.VisualCaptureType.getCode()) {
            if (data == null) {
                return
            }
            val uri = data.getParcelableExtra<Uri>("CaptureBitmapResult") ?: return

            openImageEditor(uri)

        } else if (resultCode == CaptureType.EanManualCaptureType.getCode()) {
            showManualCodeDialog(activity)
        } else {
            // Any other code carries the image editor's finished bundle
            if (data == null) {
                return
            }
            val bundle = data.getSerializableExtra("editor_finished_bundle") as ImageEditBundle

            try {
                // The editor's imagePath is parsed back into a Uri and decoded on the calling
                // thread.
                val bitmap = MediaStore.Images.Media.getBitmap(activity.contentResolver, Uri.parse(bundle.imagePath))

                deliverBitmap(bitmap)

            } catch (e: IOException) {
                // A failed decode is only logged, and the listener receives nothing.
                e.printStackTrace()
            }
        }
    }

    fun setListener(listener: BarcodeScanListener?) {
        this.listener = listener
    }

    fun startCapture(type: CaptureType, tracker: CaptureHost?) {

        // The chosen capture type travels as an extra, and its result comes back through
        // handleActivityResult.
        val intent = Intent(activity, ZallavanCaptureV2Activity::class.java)
        intent.putExtra("StartingCaptureType", type)
        if (tracker != null) {
            intent.putExtra("AnalyticsTracker", tracker)
        }
        activity.startActivityForResult(intent, 1200)
    }
}
