package app.capture2

import android.app.Activity
import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy

/**
 * Copies the activity window into a bitmap; the callback receives null when the copy fails.
 */
class ScreenCapture(private val activity: Activity?) {
    fun capture(callback: (Bitmap?) -> Unit) {
        if (activity == null) {
            callback(null)
            return
        }
        val view = activity.window.decorView.rootView
        // Bitmap.createBitmap throws if the view has zero width or height.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // The result callback runs on a new handler thread, not the caller's thread, so callers
        // must switch threads before touching views. The thread ends after the callback.
        val thread = HandlerThread("ScreenCapture").apply { start() }
        PixelCopy.request(activity.window, bitmap, { copyResult
            ->
            if (copyResult == PixelCopy.SUCCESS) {
                callback(bitmap)
            } else {
                callback(null)
            }
            thread.quitSafely()
        }, Handler(thread.looper))
    }
}
