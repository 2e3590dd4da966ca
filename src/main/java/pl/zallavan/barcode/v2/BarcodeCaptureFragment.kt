package pl.zallavan.barcode.v2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.capture.BaseFragment
import app.capture.CaptureDevice
import app.capture.isSparseArrayEmpty
import app.capture.toZallavanActivity
import barcode.BarcodeFormatMapper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.zxing.BarcodeFormat
import com.google.zxing.integration.android.IntentIntegrator
import pl.zallavan.barcode.CaptureFragment
import pl.zallavan.scanner.R

class BarcodeCaptureFragment : BaseFragment() {

    companion object {

        /**
         * Requested preview of 1920x1080. CameraSource uses a supported size close to it.
         */
        private const val REQUEST_PREVIEW_WIDTH = 1920
        private const val REQUEST_PREVIEW_HEIGHT = 1080
        private const val BARCODE_BUNDLE_KEY = "bundle_barcode"

        // Falls back to the legacy capture screen when Play Services are not available
        fun createFragment(context: Context, barCodes: List<String> = IntentIntegrator.ONE_D_CODE_TYPES.toList()): BaseFragment {
            // Any status other than SUCCESS, such as missing or outdated Play Services, gives the
            // legacy CaptureFragment.
            return if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
                BarcodeCaptureFragment().apply {
                    val bundle = Bundle()
                    bundle.putStringArray(BARCODE_BUNDLE_KEY, barCodes.toTypedArray())
                    arguments = bundle
                }
            } else {
                CaptureFragment()
            }
        }
    }

    override fun getFragmentName(): String = "BARCODE"

    /**
     * Volatile because detections arrive on the detector thread while the fragment lifecycle runs
     * on the main thread.
     */
    @Volatile
    private var resultDelivered: Boolean = false

    private lateinit var surface: SurfaceView
    private var detector: BarcodeDetector? = null
    private var cameraSource: CameraSource? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View? {
        val view = inflater.inflate(R.layout.zallavan_capture_barcode_fragment, container, false)
        surface = view.findViewById(R.id.capture_barcode_surface)
        return view
    }

    override fun onResume() {
        super.onResume()
        // A new detector and camera source are built on a resume unless the running ones are still
        // there. The surface callback starts the camera once the surface exists.
        startCamera()
    }

    override fun onStart() {
        super.onStart()
        toZallavanActivity().analyticsTracker?.onBarcodeCaptureStarted()
    }

    private fun handleDetections(detections: Detector.Detections<Barcode>?) {
        val barcodes = detections?.detectedItems
        // Frames without any barcode end here.
        if (barcodes.isSparseArrayEmpty()) {
            return
        }
        val barcode = barcodes!!.valueAt(0).displayValue
        // Only the first detection is delivered as the result
        if (isAdded && !resultDelivered) {
            synchronized(this) {
                resultDelivered = true
                // Toasts must be shown on the UI thread, while this runs on the detector thread.
                activity?.runOnUiThread {
                    showSearchingToast()
                }
                val zallavanActivity = toZallavanActivity()
                val resultIntent = Intent().also {
                    it.putExtra("EANResult", barcode)
                    it.putExtra("Format", barcodes.valueAt(0)?.format)
                }
                // The result code is always 1201, even when the screen was started for loyalty
                // cards. The value is in "EANResult" and the barcode format is in "Format".
                zallavanActivity.finishWithResult(CaptureType.EanCaptureType.getCode(), resultIntent)
            }
        }
    }

    private fun showSearchingToast() {
        // do not show toast in style used with loyalty cards
        if (toZallavanActivity().intent?.getSerializableExtra(ZallavanCaptureV2Activity.STARTING_CAPTURE_TYPE) !is CaptureType.LoyaltyCardsCaptureType) {
            Toast.makeText(activity, R.string.searching_for_product, Toast.LENGTH_SHORT).show()
        }
    }

    private fun startCamera() {
        // The formats asked for in createFragment as a vision bit mask; 0 reads every format.
        val formats = arguments?.getStringArray(BARCODE_BUNDLE_KEY)
                ?.fold(0) { mask, name -> mask or BarcodeFormatMapper().formatOf(BarcodeFormat.valueOf(name)) } ?: 0
        // The device boundary (CaptureDevice): without a camera the stand-in's barcode is what the
        // detector reads, and the detections are handled as a real frame's.
        val standIn = CaptureDevice.standIn
        if (standIn != null) {
            val barcodes = SparseArray<Barcode>()
            standIn.barcode?.takeIf { formats == 0 || (standIn.barcodeFormat and formats) != 0 }?.let { value ->
                barcodes.put(0, Barcode().apply { rawValue = value; displayValue = value; format = standIn.barcodeFormat })
            }
            handleDetections(Detector.Detections(barcodes, Frame.Metadata(), true))
            return
        }
        // After a pause with the surface kept (e.g. under a dialog) the camera is still running.
        if (cameraSource != null) return
        detector = BarcodeDetector.Builder(context).setBarcodeFormats(formats).build()
        cameraSource = CameraSource.Builder(context, detector)
                .setRequestedPreviewSize(REQUEST_PREVIEW_WIDTH, REQUEST_PREVIEW_HEIGHT)
                .setAutoFocusEnabled(true)
                .build()
        surface.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceCreated(holder: SurfaceHolder) {
                try {
                    try {
                        cameraSource?.start(surface.holder)
                    } catch (ex: RuntimeException) {
                        // Restart the camera once, recreate the activity if that fails too
                        // If the second start also fails, the outer catch recreates the activity.
                        cameraSource?.stop()
                        cameraSource?.start(surface.holder)
                    }
                }
                catch (e: Exception) {
                    activity?.recreate()
                }
            }
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                try {
                    if (cameraSource != null) {
                        // release() stops the camera and releases the detector too.
                        cameraSource?.release()
                        // Clearing the reference stops later callbacks from touching a released
                        // source. The next resume builds a new one, with its own callback.
                        cameraSource = null
                    }
                    holder.removeCallback(this)
                } catch (e: Exception) {
                }
            }
        })

        // receiveDetections is called on the detector's own thread for every processed frame.
        detector?.setProcessor(object :  Detector.Processor<Barcode> {
            override fun release() {
            }
            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                handleDetections(detections)
            }
        })
    }

}
