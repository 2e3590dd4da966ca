/*
 * Fetches the install referrer through InstallReferrerClient, caches the URL and install-begin
 * timestamp in PreferencesStore, and rebuilds a MobileAppInstallReferrer from those stored values
 * on later calls. requestReferrer returns cached values at once. Otherwise it connects only while
 * fewer than 3 attempts were made and a day has passed since the last one, and it fails with "Not
 * available" in any other case. Each connect records the time and bumps the attempt count before
 * connecting, so a failed attempt delays the next by a day.
 */
package installation

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import java.util.concurrent.TimeUnit
import pl.zallavan.lite.managers.PreferencesStore
import pl.zallavan.model.entities.MobileAppInstallReferrer

class InstallReferrerProvider(
    private val preferencesManager: PreferencesStore
) {

    /**
     * Reassigned on every connect; the listener reads this field, so it refers to the latest
     * client.
     */
    private lateinit var referrerClient: InstallReferrerClient

    private fun connect(
        context: Context,
        successCallback: () -> Unit,
        errorCallback: (String, String) -> Unit
    ) {
        // Recorded before connecting, so the attempt counts even if no listener callback ever
        // arrives.
        preferencesManager.lastInstallReferrerFetchTime = System.currentTimeMillis()
        preferencesManager.installReferrerFetchAttempts = preferencesManager.installReferrerFetchAttempts + 1

        referrerClient = InstallReferrerClient.newBuilder(context).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        // Both values are read before endConnection, because the client is
                        // unusable after disconnecting.
                        val referrerUrl = referrerClient.installReferrer.installReferrer
                        val installationTime = referrerClient.installReferrer.installBeginTimestampSeconds
                        referrerClient.endConnection()
                        preferencesManager.installReferrer = referrerUrl
                        preferencesManager.installationTimestampSeconds = installationTime
                        successCallback()
                    }
                    else -> {
                        if (referrerClient.isReady) {
                            referrerClient.endConnection()
                        }
                        // These responses will not improve on retry, so use up the remaining attempts
                        if (responseCode == InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED
                            || responseCode == InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR
                        ) {
                            preferencesManager.installReferrerFetchAttempts = 3
                        }
                        // The numeric response code is passed as the error code string.
                        errorCallback.invoke("Service failed", responseCode.toString())
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
                errorCallback.invoke("Service disconnected", "")
            }
        })
    }

    private fun buildReferrer(): MobileAppInstallReferrer {
        // The !! relies on hasReferrer being true or on the OK branch having just stored the
        // referrer.
        val referrerUrl = preferencesManager.installReferrer!!
        val timeStamp = preferencesManager.installationTimestampSeconds
        val isFirstRun = preferencesManager.isFirstRun

        return MobileAppInstallReferrer(referrerUrl, timeStamp, isFirstRun)
    }

    private fun notifySuccess(successCallback: (MobileAppInstallReferrer) -> Unit) =
        successCallback(buildReferrer())

    /**
     * A null referrer or a negative timestamp means no usable cached result.
     */
    private fun hasReferrer(): Boolean = preferencesManager.installReferrer != null &&
            preferencesManager.installationTimestampSeconds >= 0

    private fun shouldRetry(): Boolean {
        // After 3 attempts, or after the forced 3 above, no further connects happen.
        if (preferencesManager.installReferrerFetchAttempts >= 3) {
            return false
        }

        val oneDayMillis = TimeUnit.DAYS.toMillis(1)
        // Example: if the last attempt was at time T, a call at T+23h returns false and a call at
        // T+24h returns true.
        return (System.currentTimeMillis() - preferencesManager.lastInstallReferrerFetchTime) >= oneDayMillis
    }

    fun requestReferrer(
        context: Context,
        onSuccess: (MobileAppInstallReferrer) -> Unit,
        onFailure: (String, String) -> Unit
    ) {
        when {
            hasReferrer() -> {
                onSuccess.invoke(buildReferrer())
            }
            shouldRetry() -> {
                connect(
                    context,
                    { notifySuccess(onSuccess) },
                    onFailure)
            }
            else -> onFailure("Not available", "")
        }
    }
}
