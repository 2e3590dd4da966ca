/*
 * Answers ConsentValues partly from values captured when the object is built: the PackageInfo and
 * the debuggable flag. The installer, the build fields and the key are looked up on every call.
 * Debug and release are two readings of the same FLAG_DEBUGGABLE bit, so exactly one of them is
 * true.
 */
package payment

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import keys.KeyProvider
import pl.zallavan.model.utils.ConfigValues

/**
 * The facts about this app and device that go into the request signature
 * (NativeRequestSigner.sign), plus the reCAPTCHA site key ([getReCaptchaSiteKey]).
 */
class SystemInfo(context: Context, private val keyProvider: KeyProvider) : ConfigValues {

    private val appContext = context.applicationContext

    /**
     * Read once in the constructor; getVersionName and getVersionCode both answer from this
     * snapshot.
     */
    private val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)

    /**
     * Comes from the installed app's debuggable manifest flag as the system reports it, not from a
     * generated build constant.
     */
    private val debuggable = (appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** Application id. */
    override fun getApplicationId(): String = appContext.packageName

    /** Version name. */
    override fun getVersionName(): String = packageInfo.versionName ?: ""

    /** Debug build. */
    override fun isDebugBuild(): Boolean = debuggable

    /** reCAPTCHA site key. */
    override fun getReCaptchaSiteKey(): String = keyProvider.getReCaptchaSiteKey()

    /** Release build. */
    override fun isReleaseBuild(): Boolean = !debuggable

    /** Android version. */
    override fun getAndroidVersion(): String = "Android ${Build.VERSION.RELEASE}"

    /** Installed from Google Play. */
    override fun isInstalledFromGooglePlay(): Boolean = installerPackage() == PLAY_STORE_PACKAGE

    /** Version code. */
    override fun getVersionCode(): Int = PackageInfoCompat.getLongVersionCode(packageInfo).toInt()

    /** Device maker and model. */
    override fun getDeviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    /**
     * getInstallerPackageName throws IllegalArgumentException for a package that is not installed,
     * and that case is turned into null. A sideloaded install also gives null, so
     * isInstalledFromGooglePlay is false in both cases.
     */
    private fun installerPackage(): String? =
        try {
            @Suppress("DEPRECATION")
            appContext.packageManager.getInstallerPackageName(appContext.packageName)
        } catch (e: IllegalArgumentException) {
            null
        }

    companion object {
        /**
         * Only an exact match with the Play Store's package name counts as installed from Google
         * Play.
         */
        private const val PLAY_STORE_PACKAGE = "com.android.vending"
    }
}
