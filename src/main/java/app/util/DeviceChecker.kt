/*
 * isTablet reads the given activity's smallest screen width, which does not depend on orientation.
 * For example, 600 dp gives true and 599 gives false.
 */
package app.util

import android.app.Activity
import android.content.Context

/**
 * Facts about the device the app runs on.
 */
class DeviceChecker(private val context: Context) {

    /** A tablet has a smallest screen width of 600 dp or more. */
    fun isTablet(activity: Activity): Boolean =
        activity.resources.configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP

    private companion object {
        const val TABLET_MIN_WIDTH_DP = 600
    }
}
