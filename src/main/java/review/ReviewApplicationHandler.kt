/*
 * Connects page loads to Play's in-app review. onPageLoaded keeps the latest activity through a
 * weak reference. requestReview later asks a ReviewManager for a review flow over that activity,
 * launches it, and tracks ReviewLaunched. Without a prior page load, or once the activity has been
 * collected, a request does nothing.
 */
package review

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import java.lang.ref.WeakReference

/**
 * Runs Play's in-app review flow when the page asks for it (ReviewApplicationInterface.review()).
 * The screen reports every loaded page, so the handler knows the activity to show the flow over.
 */
class ReviewApplicationHandler(private val analyticsTracker: AnalyticsTracker) {
    /**
     * A weak reference, so a stored screen can still be garbage collected after it closes.
     */
    private var activityRef: WeakReference<Activity>? = null

    fun onPageLoaded(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    fun requestReview() {
        val activity = activityRef?.get() ?: return
        // The bridge calls this on a WebView background thread; the flow runs on the UI thread.
        activity.runOnUiThread {
            val manager = createReviewManager(activity)
            // requestReviewFlow is asynchronous, and by the time it completes the activity may be
            // finishing. The flow is therefore launched only if the request succeeded and the
            // activity is still live; a failed request is dropped without tracking.
            manager.requestReviewFlow().addOnCompleteListener { request ->
                if (request.isSuccessful && !activity.isFinishing) {
                    manager.launchReviewFlow(activity, request.result)
                    // Tracked when the launch is called, not when the user finishes the review.
                    analyticsTracker.track(AnalyticsEvent.ReviewLaunched)
                }
            }
        }
    }

    companion object {
        private const val PLAY_STORE_PACKAGE = "com.android.vending"

        /**
         * Makes the manager used where the Play Store is missing. A plain seam at the Play boundary:
         * a test or the start command may hand in its own FakeReviewManager to see the flow run.
         */
        @JvmStatic
        var fakeReviewManager: (Context) -> ReviewManager = { FakeReviewManager(it) }

        /**
         * Play's review service lives in the Play Store app; where it is missing, the library's own
         * fake manager completes the flow without showing anything.
         */
        private fun createReviewManager(context: Context): ReviewManager =
            if (isPlayStoreInstalled(context)) {
                ReviewManagerFactory.create(context)
            } else {
                fakeReviewManager(context)
            }

        private fun isPlayStoreInstalled(context: Context): Boolean =
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // and that exception is the only signal used.
                context.packageManager.getPackageInfo(PLAY_STORE_PACKAGE, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
    }
}
