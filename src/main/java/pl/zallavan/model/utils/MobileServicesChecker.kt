/*
 * Reports whether Google Play services or the com.huawei.hwid package is present. Each check runs
 * at most once through a lazy delegate, and its answer is kept for the instance's lifetime.
 * getServiceName checks GMS first, so a device with both reports GPS.
 */
package pl.zallavan.model.utils

import android.content.Context
import android.content.pm.PackageManager

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Checks GMS and HMS services state
 */
class MobileServicesChecker(
    private val context: Context,
    private val googleApiAvailability: GoogleApiAvailability
) {

    private val gmsAvailable = lazy { queryGmsAvailable() }

    private fun queryGmsAvailable(): Boolean {
        return googleApiAvailability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    private val hmsAvailable = lazy { queryHmsAvailable() }

    private fun queryHmsAvailable(): Boolean {
        try {
            // HMS is judged only by whether this package is installed. A missing package throws,
            // which yields false.
            context.getPackageManager().getPackageInfo("com.huawei.hwid", 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        return true
    }

    fun getServiceName(): String {
        if (isGmsAvailable) {
            return "GPS"
        }
        if (isHmsAvailable) {
            return "HMS"
        }
        return "Unknown"
    }

    val isGmsAvailable: Boolean by gmsAvailable
    val isHmsAvailable: Boolean by hmsAvailable

    companion object
}
