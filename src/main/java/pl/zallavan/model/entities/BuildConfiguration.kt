package pl.zallavan.model.entities

import android.app.Application
import pl.zallavan.model.utils.MobileServicesChecker

class BuildConfiguration(
    application: Application,
    externalServicesAvailabilityChecker: MobileServicesChecker
) {
    // 1 for zallavan packages, 3 for bamboo packages, 2 otherwise; null when the services are unavailable
    val type: Int? =
        if (externalServicesAvailabilityChecker.isHmsAvailable) {
            // Conditions are checked in order, so a package name containing both "zallavan" and
            // "bamboo" yields 1.
            when {
                application.packageName.contains("zallavan") -> 1
                application.packageName.contains("bamboo") -> 3
                else -> 2
            }
        } else null
}
