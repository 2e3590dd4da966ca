package app.request

import pl.zallavan.model.core.Native
import pl.zallavan.model.utils.ConfigValues
import pl.zallavan.model.utils.MobileServicesChecker

/**
 * Wrapper around [Native.d]
 */
class NativeRequestSigner(
    val appInfo: ConfigValues,
    private val externalServicesAvailabilityChecker: MobileServicesChecker,
    private val native: Native,
) {

    /**
     * Arguments are positional: isEmpty goes sixth, between appInfo.deviceName and
     * appInfo.applicationId, so reordering any argument changes what each slot receives.
     */
    fun sign(isEmpty: Boolean): String = native.d(
        externalServicesAvailabilityChecker.getServiceName(),
        appInfo.isDebugBuild,
        appInfo.isInstalledFromGooglePlay,
        appInfo.versionName,
        appInfo.deviceName,
        isEmpty,
        appInfo.applicationId,
        appInfo.versionCode,
        appInfo.androidVersion
    )

    fun getNativeKey() = native.e()
}
