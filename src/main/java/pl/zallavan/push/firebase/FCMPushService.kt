/*
 * Receives Firebase Cloud Messaging pushes and passes the result of calling K() on each message to
 * PushNotificationIntentService.enqueue, so a null result drops the message.
 */
package pl.zallavan.push.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import pl.zallavan.push.PushNotificationIntentService

class FCMPushService : FirebaseMessagingService(){

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        message.K()?. let { PushNotificationIntentService.enqueue(applicationContext, it) }
    }

    override fun onNewToken(newToken: String) {

    }

    companion object{
        private val TAG = FCMPushService::class.java.name
    }


}
