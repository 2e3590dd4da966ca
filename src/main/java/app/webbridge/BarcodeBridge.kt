/*
 * Lets page JavaScript start the barcode scanner activity set up to capture loyalty cards.
 */
package app.webbridge

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface

import pl.zallavan.barcode.v2.CaptureType
import pl.zallavan.lite.BarcodeLauncherActivity

class BarcodeBridge(private val activity: Activity) {
    @JavascriptInterface
    fun open() {
        val intent = Intent(activity, BarcodeLauncherActivity::class.java)
        intent.putExtra("captureType", CaptureType.LoyaltyCardsCaptureType)
        // Request code 1100 identifies this launch when the result returns to the owning Activity.
        activity.startActivityForResult(intent, 1100)
    }
}
