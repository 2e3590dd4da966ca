/*
 * Hosts a capture screen that shows one capture fragment at a time, either barcode or visual
 * search, in a single container, with a switcher that highlights the active mode. On start, if the
 * container is empty, it picks a mode from the STARTING_CAPTURE_TYPE extra or, failing that, from
 * the fragment name saved last time. The chosen mode runs at once when the camera permission is
 * held; otherwise it waits in pendingPermissionAction until the permission result grants it.
 * showFragment saves each shown fragment's name, so a later plain start reopens the same mode.
 * Fragments end the screen through finishWithResult.
 */
package pl.zallavan.barcode.v2

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.availability.AvailabilityChecker
import app.capture.BaseFragment
import app.capture.CaptureHost
import app.capture.FragmentNameStore
import com.google.zxing.BarcodeFormat
import pl.zallavan.scanner.R

class ZallavanCaptureV2Activity : AppCompatActivity() {

    companion object {
        private const val REQ_CODE_FOR_PERMISSIONS = 201
        const val STARTING_CAPTURE_TYPE = "StartingCaptureType"
    }

    /**
     * Set just before a camera permission request and run when the result grants it. Only the
     * latest action is kept, and it stays set after running.
     */
    private var pendingPermissionAction: (() -> Unit)? = null

    private val fragmentNameStore: FragmentNameStore by lazy { FragmentNameStore(applicationContext) }
    private val captureTypeView: View by lazy { findViewById<View>(R.id.capture_type) }
    private val visualHolder: View by lazy { findViewById<View>(R.id.capture_via_visual_holder) }
    private val barcodeHolder: View by lazy { findViewById<View>(R.id.capture_via_barcode_holder) }
    private val visualTitle: TextView by lazy { findViewById<TextView>(R.id.capture_via_visual_title) }
    private val barcodeTitle: TextView by lazy { findViewById<TextView>(R.id.capture_via_barcode_title) }
    private val cameraPermissionHint: TextView by lazy { findViewById<TextView>(R.id.camera_permission_hint) }
    /**
     * Title colours: white63Color marks the inactive mode and accentColor the active one.
     */
    private val white63Color: Int by lazy { ContextCompat.getColor(applicationContext, R.color.white_63) }
    private val accentColor: Int by lazy { ContextCompat.getColor(applicationContext, R.color.accent_color) }
    /**
     * Asked on every click and on every start, so visual capture is offered only while it reports
     * available.
     */
    private val availabilityChecker: AvailabilityChecker by lazy { AvailabilityChecker(applicationContext) }
    /**
     * Public because the fragments read it through toZallavanActivity(). Null when the extra is
     * missing or is not a CaptureHost.
     */
    val analyticsTracker: CaptureHost? by lazy { intent?.getSerializableExtra("AnalyticsTracker") as? CaptureHost }

    /**
     * Uses createFragment's default list of 1D formats. Without Play Services this gives the
     * legacy CaptureFragment.
     */
    private fun onBarcodeHolderClicked() {
        runWithCameraPermission {
            BarcodeCaptureFragment.createFragment(
                this
            )
        }
    }

    /**
     * Availability is checked before the permission, so an unavailable feature only shows a toast
     * and never asks for the camera.
     */
    private fun onVisualHolderClicked() {
        if (availabilityChecker.isAvailable()) {
            runWithCameraPermission { VisualSearchCaptureFragment.create() }
        } else {
            showToast(R.string.feature_not_available_now)
        }
    }

    /**
     * Any fragment other than VisualSearchCaptureFragment counts as barcode capture, including the
     * legacy CaptureFragment.
     */
    private fun highlightActiveTitle(fragment: BaseFragment) {
        if (fragment is VisualSearchCaptureFragment) {
            barcodeTitle.setTextColor(white63Color)
            visualTitle.setTextColor(accentColor)
        } else {
            barcodeTitle.setTextColor(accentColor)
            visualTitle.setTextColor(white63Color)
        }
    }

    private fun createCaptureFragment(captureName: String): BaseFragment {
        // Only the exact name "VISUAL" selects visual capture, while it is available. Any other
        // name, such as "default" or an unknown stored one, gives barcode capture.
        return if (captureName == "VISUAL" && availabilityChecker.isAvailable()) {
            VisualSearchCaptureFragment.create()
        } else {
            BarcodeCaptureFragment.createFragment(this)
        }
    }

    /**
     * The tag defaults to fragment.tag, which is null for a fragment that has not been added yet.
     */
    private fun showFragment(fragment: BaseFragment, tag: String? = fragment.tag) {
        // A fragment of the same class is already shown
        val existingFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        // Only classes are compared, so a loyalty-card barcode fragment matches an EAN one. The
        // new fragment is then dropped, and the stored name and titles stay as they are.
        if (existingFragment?.javaClass == fragment.javaClass) {
            return
        }
        // The name is saved before the commit, so showStartingCapture restores this mode on a
        // later start.
        fragmentNameStore.setFragmentName(fragment.getFragmentName())
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment, tag)
            .commitAllowingStateLoss()
        highlightActiveTitle(fragment)
    }

    /**
     * The factory is called only when the fragment is shown, either now or after the permission is
     * granted.
     */
    private fun runWithCameraPermission(createFragmentCall: () -> BaseFragment) {
        if (hasCameraPermission()) {
            cameraPermissionHint.visibility = View.GONE
            showFragment(createFragmentCall())
        } else {
            pendingPermissionAction = { showFragment(createFragmentCall()) }
            requestCameraPermission()
        }
    }

    /**
     * Called by the fragments. resultCode is a CaptureType code, such as 1201 from EanCaptureType.
     */
    fun finishWithResult(resultCode: Int, intent: Intent?) {
        setResult(resultCode, intent)
        finish()
    }

    fun showToast(@StringRes messageId: Int) {
        Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zallavan_capture_v2_activity)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An interrupted request delivers empty arrays. Only the first result is read because only
        // CAMERA is requested.
        if (requestCode == REQ_CODE_FOR_PERMISSIONS && permissions.isNotEmpty()) {
            val isPermissionOkResult = grantResults[0] == PackageManager.PERMISSION_GRANTED
            if (isPermissionOkResult) {
                cameraPermissionHint.visibility = View.GONE
                pendingPermissionAction?.invoke()
            } else {
                // The pending action is kept, and the hint stays until a later grant hides it.
                cameraPermissionHint.visibility = View.VISIBLE
                showToast(R.string.cameraPermissionHint)
            }
        }
    }

    /**
     * Click listeners are set on each start. A mode is chosen only when the container is empty, so
     * a restored fragment is kept and only its title is highlighted.
     */
    override fun onStart() {
        super.onStart()
        barcodeHolder.setOnClickListener { onBarcodeHolderClicked() }
        visualHolder.setOnClickListener { onVisualHolderClicked() }

        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? BaseFragment
        if (currentFragment == null) {
            cameraPermissionHint.visibility = View.GONE
            val startingCaptureType = intent?.getSerializableExtra(STARTING_CAPTURE_TYPE)
            intent?.extras?.remove(STARTING_CAPTURE_TYPE)

            // A function reference is chosen here, so the same action can run now or be deferred
            // until the permission result. A null or unknown extra falls back to the stored mode.
            val action: () -> Unit = when (startingCaptureType) {
                is CaptureType.LoyaltyCardsCaptureType -> {
                    // The switcher is hidden for loyalty cards, so the user cannot leave that
                    // mode.
                    captureTypeView.visibility = View.GONE
                    ::showLoyaltyCardsCapture
                }
                is CaptureType.VisualCaptureType -> {
                    if (availabilityChecker.isAvailable()) {
                        ::showVisualCapture
                    } else {
                        // When visual capture is unavailable, the default mode ends in barcode
                        // capture.
                        showToast(R.string.feature_not_available_now)
                        ::showDefaultCapture
                    }
                }
                is CaptureType.EanCaptureType -> ::showEanCapture
                else -> ::showStartingCapture
            }

            if (hasCameraPermission()) {
                action.invoke()
            } else {
                // Run by onRequestPermissionsResult once the camera is granted.
                pendingPermissionAction = action
                requestCameraPermission()
            }
        }
        currentFragment?.let { highlightActiveTitle(it) }
    }

    private fun showEanCapture() = showFragment(BarcodeCaptureFragment.createFragment(this))

    /**
     * Loyalty cards use the same barcode fragment as EAN. They differ only in the hidden switcher
     * and the suppressed searching toast.
     */
    // Loyalty cards come in every format (QR, Aztec, PDF417 and the linear ones), not only EAN's.
    private fun showLoyaltyCardsCapture() = showFragment(
        BarcodeCaptureFragment.createFragment(this, BarcodeFormat.values().map { it.name })
    )

    private fun showVisualCapture() = showFragment(VisualSearchCaptureFragment.create())

    /**
     * "default" never equals "VISUAL", so this always gives barcode capture.
     */
    private fun showDefaultCapture() = showFragment(createCaptureFragment("default"))

    /**
     * The name saved by the last showFragment call. Only "VISUAL" reopens visual capture.
     */
    private fun showStartingCapture() = showFragment(createCaptureFragment(fragmentNameStore.getFragmentName()))

    private fun hasCameraPermission() =
        ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * The answer comes back to onRequestPermissionsResult with request code 201.
     */
    private fun requestCameraPermission() =
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA),
            REQ_CODE_FOR_PERMISSIONS
        )
}
