/*
 * Lets page JavaScript ask ReviewApplicationHandler to request an app review.
 */
package app.webbridge

import android.webkit.JavascriptInterface

import review.ReviewApplicationHandler

class ReviewBridge(private val reviewApplicationHandler: ReviewApplicationHandler) {
    @JavascriptInterface
    fun review() {
        reviewApplicationHandler.requestReview()
    }
}
