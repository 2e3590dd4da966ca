/*
 * Lets the user rotate and crop an image named in the intent, then saves the result to the app's
 * output directory and returns it as an ImageEditBundle. onCreate reads the ImageEditBundle and
 * ImageEditorSettings extras, wires the buttons and builds imageLoader. onStart runs imageLoader
 * on a new thread, which decodes the image with maxSize bounds and corrects its orientation. It
 * then fills the CropImageView on the UI thread and applies any fixed aspect ratio. Apply crops
 * and saves on a background thread, while cancel, back and any load failure finish with
 * RESULT_CANCELED.
 */
package pl.zallavan.imageeditor

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import com.canhub.cropper.CropImageView
import app.util3.Tracked
import imageedit.ImageEditBundle
import imageedit.ImageEditUtils
import imageedit.ImageEditorSettings
import java.io.FileNotFoundException
import app.ui.setLightSystemBars
import app.util.DeviceChecker
import app.util.OutputDirs

class ImageEditActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var cropView: CropImageView
    private lateinit var editBundle: ImageEditBundle

    private lateinit var editorSettings: ImageEditorSettings
    private lateinit var imageLoader: Runnable

    private lateinit var cancelButton: Button
    private lateinit var applyButton: Button

    private lateinit var rotateLeftButton: ImageButton
    private lateinit var rotateRightButton: ImageButton

    /**
     * Passed as both size bounds to ImageEditUtils.decodeBitmap; onCreate lowers it from 2000 to
     * 1000 when DeviceChecker reports a tablet.
     */
    private var maxSize = 2000

    /**
     * The loader thread writes this field and the UI thread reads it; null means not loaded yet,
     * and that is what makes onStart run the loader.
     */
    private var bitmap: Bitmap? = null

    @Tracked
    override fun onBackPressed() {
        // RESULT_CANCELED is set before the default back handling finishes the activity.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onClick(v: View) {
        if (v === applyButton) {
            // Cropping, applying the editor settings and saving all run off the UI thread;
            // setResult and finish are then called from this worker thread.
            object : Thread() {
                override fun run() {
                    // With no cropped image, the thread ends without setting a result and the
                    // activity stays open.
                    if (cropView.getCroppedImage() == null) return

                    val croppedBitmap = cropView.getCroppedImage()

                    val savedBitmapPath = ImageEditUtils.saveBitmap(
                        ImageEditUtils.applyEditorSettings(croppedBitmap, editorSettings),
                        OutputDirs.getOutputDir(this@ImageEditActivity).absolutePath
                    )

                    val activity = this@ImageEditActivity
                    // The returned bundle holds the saved path but keeps the source width and
                    // height from the input bundle, not the cropped size.
                    activity.setResult(Activity.RESULT_OK, Intent().putExtra(
                        "editor_finished_bundle",
                        ImageEditBundle(
                            savedBitmapPath.toString(),
                            editBundle.sourceWidth,
                            editBundle.sourceHeight
                        )
                    ))

                    finish()
                }
            }.start()
        } else if (v === cancelButton) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        } else {
            // The rotation buttons act only while an image is present; any other view falls
            // through the when and nothing happens.
            if (cropView.getCroppedImage() == null) return

            cropView.apply {
                when (v) {
                    rotateRightButton -> rotateImage(90)
                    rotateLeftButton -> rotateImage(-90)
                }
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fragment_image_editor)
        setLightSystemBars()
        editBundle = intent.getSerializableExtra("image_edit_bundle") as ImageEditBundle
        editorSettings = intent.getSerializableExtra("Settings") as ImageEditorSettings

        if (editBundle == null) finish()

        if (DeviceChecker(application).isTablet(this)) maxSize = 1000

        cropView = findViewById(R.id.cropImageView)
        // This object is used only as a Runnable. onStart wraps it in a new Thread until an image
        // is loaded, so a later start keeps the user's rotation and crop.
        imageLoader = object : Thread() {
            private fun showLoadedImage(activity: ImageEditActivity) {
                val cropView = activity.cropView

                // When decoding gave null or the activity is already finishing, it closes with
                // RESULT_CANCELED rather than showing an empty crop view.
                if (activity.bitmap == null || activity.isFinishing()) {
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                    return
                }

                cropView.setImageBitmap(activity.bitmap)
                activity.applyButton.setEnabled(true)

                val editorSettings = activity.editorSettings
                // -1 in either value means a free crop; for example, aspectX 16 and aspectY 9 lock
                // the crop window to 16:9.
                if (editorSettings.aspectX != -1 && editorSettings.aspectY != -1) {
                    activity.cropView.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            activity.cropView.width, View.MeasureSpec.AT_MOST
                        ), View.MeasureSpec.makeMeasureSpec(
                            activity.cropView.height, View.MeasureSpec.AT_MOST
                        )
                    )

                    // showLoadedImage already runs on the UI thread, so runOnUiThread runs
                    // applyAspectRatio at once rather than queueing it.
                    activity.runOnUiThread(object : Runnable {
                        override fun run() {
                            applyAspectRatio(activity)
                        }
                    })
                }

                // The progress bar fades out over 300 ms and is then removed from the layout; the
                // crop view is invalidated and laid out again so it draws at its final size.
                findViewById<View>(R.id.progressBar).animate().alpha(0.0f).setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            findViewById<View>(R.id.progressBar).setVisibility(View.GONE)
                            cropView.invalidate()
                            cropView.requestLayout()
                        }
                    }).start()
            }

            private fun applyAspectRatio(activity: ImageEditActivity) {
                // setFixedAspectRatio(true) locks the crop window to the ratio given in the next
                // call.
                activity.cropView.setFixedAspectRatio(true)
                activity.cropView.setAspectRatio(
                    activity.editorSettings.aspectX, activity.editorSettings.aspectY
                )
            }

            override fun run() {
                super.run()
                try {
                    val inputUri = Uri.parse(editBundle.imagePath)
                    // Decoding and orientation correction both run on the loader thread, and
                    // correctOrientation receives the same Uri as the decode.
                    bitmap = ImageEditUtils.decodeBitmap(
                        getContentResolver(), inputUri, maxSize, maxSize, false
                    )
                    bitmap = ImageEditUtils.correctOrientation(
                        this@ImageEditActivity, inputUri, bitmap
                    )

                    val activity = this@ImageEditActivity
                    // Views may be touched only on the UI thread, so displaying the bitmap is
                    // handed back to it.
                    activity.runOnUiThread { showLoadedImage(activity) }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        }

        cancelButton = findViewById(R.id.left_button)
        applyButton = findViewById(R.id.right_button)

        // The layout's left_button and right_button get their cancel and apply labels here; all
        // four buttons share onClick, which tells them apart by identity.
        cancelButton.setText(getString(R.string.cancel))
        applyButton.setText(getString(R.string.apply))

        cancelButton.setOnClickListener(this)
        applyButton.setOnClickListener(this)

        rotateLeftButton = findViewById(R.id.rotateLeftButton)
        rotateRightButton = findViewById(R.id.rotateRightButton)

        rotateLeftButton.setOnClickListener(this)
        rotateRightButton.setOnClickListener(this)
    }

    protected override fun onStart() {
        super.onStart()
        // A Thread object can be started only once, so imageLoader is wrapped in a fresh Thread on
        // each start while bitmap is still null.
        if (bitmap == null) Thread(imageLoader).start()
    }
}
