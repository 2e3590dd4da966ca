/*
 * Camera analysis step that runs a detector on each frame and, when exactly one item is found,
 * opens a web view that searches for that item's text. analyze wraps the frame in an InputImage
 * with its rotation. The detection task's listeners then launch the search or print the error, and
 * its complete listener closes the frame.
 */
package app.image

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import detection.DetectedItem
import pl.zallavan.lite.WebViewActivity
import scanning.Detection
import scanning.DetectorOptions
import vision.InputImage

class SearchImageAnalyzer(private val activity: Activity) : ImageAnalysis.Analyzer {
    override fun analyze(image: ImageProxy) {
        // Each frame is closed once detection completes, or at once without a media image, so
        // the next frame can arrive.
        image.image?.let {
            // Passes the frame's rotation so the detector reads the image in its upright
            // orientation.
            val inputImage = InputImage.fromMediaImage(
                it,
                image.imageInfo.rotationDegrees
            )

            Detection.getClient(
                DetectorOptions.Builder()
                    .setFormats(32, 64)
                    .build()
            )
                .process(inputImage)
                .addOnSuccessListener { list -> launchSearch(list) }
                .addOnFailureListener { exception -> printError(exception) }
                .addOnCompleteListener { complete -> closeProxyOnComplete(complete, image) }
        } ?: image.close()
    }

    private fun printError(e: java.lang.Exception) {
        e.printStackTrace()
    }

    private fun launchSearch(list: List<DetectedItem>) {
        // Zero or several detections start nothing; with one, its text is appended to the search
        // URL.
        if (list.size == 1) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.data = Uri.parse("https://m.shop.example/;szukaj-${list[0].text}")
            activity.startActivity(intent)
        }
    }

    private fun closeProxyOnComplete(result: Task<List<DetectedItem>>, image: ImageProxy) {
        image.close()
    }
}
