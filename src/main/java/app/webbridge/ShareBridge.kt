/*
 * Opens the system share chooser with plain text supplied by the page.
 */
package app.webbridge

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface

class ShareBridge(private val context: Context) {
    @JavascriptInterface
    fun shareContent(title: String, url: String) {
        // Title and URL travel as one text, separated by a newline.
        val messagePayload = "$title\n$url"
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, messagePayload)
            type = "text/plain"
        }
        // A null chooser title leaves the system's default heading.
        val shareIntent = Intent.createChooser(sendIntent, null)
        context.startActivity(shareIntent)
    }
}
