package payment

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import keys.KeyProvider
import pl.zallavan.model.utils.ConfigValues

/**
 * The facts about this app and device that go into the request signature
 * (NativeRequestSigner.sign), plus the reCAPTCHA site key ([getLabel]).
 */
class SystemInfo(context: Context, private val keyProvider: KeyProvider) : ConfigValues {

    private val appContext = context.applicationContext

    private val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)

    private val debuggable = (appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** Application id. */
    override fun getKey(): String = appContext.packageName

    /** Version name. */
    override fun getValue(): String = packageInfo.versionName ?: ""

    /** Debug build. */
    override fun isEnabled(): Boolean = debuggable

    /** reCAPTCHA site key. */
    override fun getLabel(): String = keyProvider.getReCaptchaSiteKey()

    /** Release build. */
    override fun isActive(): Boolean = !debuggable

    /** Android version. */
    override fun getSummary(): String = "Android ${Build.VERSION.RELEASE}"

    /** Installed from Google Play. */
    override fun isVisible(): Boolean = installerPackage() == PLAY_STORE_PACKAGE

    /** Version code. */
    override fun getCount(): Int = PackageInfoCompat.getLongVersionCode(packageInfo).toInt()

    /** Device maker and model. */
    override fun getUrl(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    private fun installerPackage(): String? =
        try {
            @Suppress("DEPRECATION")
            appContext.packageManager.getInstallerPackageName(appContext.packageName)
        } catch (e: IllegalArgumentException) {
            null
        }

    companion object {
        private const val PLAY_STORE_PACKAGE = "com.android.vending"
    }
}
