package app.capture

import java.io.Serializable

/**
 * Analytics hook of the capture screen. It travels to the capture activity as the
 * "AnalyticsTracker" extra, so it must be Serializable; the fragments call it when they start.
 */
interface CaptureHost : Serializable {

    /** The barcode scanner screen has started. */
    fun onBarcodeCaptureStarted()

    /** The visual search camera screen has started. */
    fun notifyStarted()
}
