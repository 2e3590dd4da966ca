/*
 * Receives Huawei Mobile Services pushes and token updates. Each message's data is copied into an
 * Intent and queued on PushNotificationIntentService. A new token is stored and reported to the
 * session manager only when it differs from the saved one.
 */
package pl.zallavan.push.huawei

import android.content.Intent

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

import cm.TokenStorage
import em.TokenStorageImpl

import pl.zallavan.ZallavanApplicationBase
import pl.zallavan.push.PushNotificationIntentService

class HMSPushService : HmsMessageService() {

    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)
        message?. let {
            val intent = Intent()
            // Every data pair becomes an extra under the same key. A null message enqueues
            // nothing.
            for ((key, value) in it.dataOfMap) {
                intent.putExtra(key, value)
            }
            PushNotificationIntentService.enqueue(applicationContext, intent)
        }
    }
    override fun onNewToken(newToken: String) {
        val tokenStorage: TokenStorage = TokenStorageImpl(applicationContext)
        if (tokenStorage.token != newToken) {
            tokenStorage.saveToken(newToken)
            ZallavanApplicationBase.getAppComponent().sessionManager.onTokenChanged()
        }
    }

    companion object{
        private val TAG = HMSPushService::class.java.name
    }


}
