/*
 * Runs a barcode or image capture and returns what it finds to the caller as an activity result.
 * onCreate injects urlProvider through a barcode subcomponent, picks the CaptureType from the
 * intent, starts CaptureLauncher and attaches its listener. Loyalty-card scans return the raw code
 * and format. Other barcodes go through the app manager's EAN lookup and captured images through
 * its visual search, and each one returns a result URI on success or shows a dialog otherwise. The
 * scanner activity's result arrives in onActivityResult, which passes it back to captureLauncher.
 */
package pl.zallavan.lite

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import app.errors.EanDialogs
import app.errors.ErrorDialogs
import app.links.UrlProvider
import capture.BarcodeScanListener
import capture.CaptureLauncher
import javax.inject.Inject
import pl.zallavan.barcode.v2.CaptureType

class BarcodeLauncherActivity : Activity() {

    private lateinit var captureLauncher: CaptureLauncher
    private lateinit var captureType: CaptureType

    @Inject
    lateinit var urlProvider: UrlProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as Application)
            .appComponent
            .newBarcodeSubcomponent()
            .inject(this)

        // as? gives null both for a missing extra and for one of another type, so both cases fall
        // back to EAN capture.
        captureType = intent.getSerializableExtra("captureType") as? CaptureType
            ?: CaptureType.EanCaptureType
        captureLauncher = CaptureLauncher(this)
        captureLauncher.startCapture(captureType, null)

        captureLauncher.setListener(object : BarcodeScanListener {
            override fun onImageCaptured(image: Bitmap) {
                requestVisualSearch(image)
            }

            override fun onBarcodeScanned(barcode: String, format: Int) {
                // Compares codes rather than objects, so only a type whose code matches the
                // loyalty-card type returns the raw barcode; every other type goes through the EAN
                // lookup.
                if (captureType.getCode() == CaptureType.LoyaltyCardsCaptureType.getCode()) {
                    setBarcodeResult(barcode, format)
                } else {
                    requestEanProducts(barcode)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1200 is the scanner's request code
        if (requestCode == 1200 && data != null) {
            captureLauncher.handleActivityResult(resultCode, data)
        } else {
            finish()
        }
    }

    private fun setBarcodeResult(barcode: String, format: Int) {
        val data = Intent()
        data.putExtra("code", barcode)
        data.putExtra("format", format)
        setResult(RESULT_OK, data)
        finish()
    }

    private fun requestEanProducts(barcode: String) {
        val application = application as Application
        // The dialog helpers post through runOnUiThread, so this callback can show them whatever
        // thread it runs on.
        application.appComponent.getAppManager().findEanProducts(barcode) {
            // An error takes precedence over any products; a response with neither an error nor
            // eanProducts falls to the generic showError(null) below.
            it.error?.let { error -> showError(error); return@findEanProducts }
            it.eanProducts?.let { eanProducts ->
                if (eanProducts.isValidEan) {
                    if (eanProducts.products.isNotEmpty()) {
                        val data = Intent()
                        // Only the first product is used: the result URI is the site URL, a slash
                        // and that product's id, so id 42 gives <siteUrl>/42.
                        val uri = "${urlProvider.getSiteUrl()}/${eanProducts.products.first().id}"
                        data.data = Uri.parse(uri)
                        setResult(RESULT_OK, data)
                        finish()
                    } else {
                        showNoResults()
                    }
                } else {
                    showInvalidEan()
                }
            } ?: showError(null)
        }
    }

    private fun showNoResults() {
        runOnUiThread {
            EanDialogs.showNoResults(this)
        }
    }

    private fun showInvalidEan() {
        runOnUiThread {
            EanDialogs.showInvalidEan(this)
        }
    }

    /**
     * e is null when the response carried neither an error nor a result.
     */
    private fun showError(e: Exception?) {
        runOnUiThread { ErrorDialogs.showErrorDialog(this, e, true) }
    }

    private fun requestVisualSearch(image: Bitmap) {
        val application = application as Application
        application.appComponent.getAppManager().findVisualSearchUrl(image) {
            it.error?.let { error -> showError(error); return@findVisualSearchUrl }
            // The returned URL is passed unchanged to the caller as the result's data URI.
            it.response?.let { response ->
                val data = Intent()
                data.data = Uri.parse(response.url)
                setResult(RESULT_OK, data)
                finish()
            } ?: showError(null)
        }
    }
}
