/*
 * Receives Firebase push messages and turns each one into a system notification that opens
 * WebViewActivity, optionally with a downloaded big picture. onMessageReceived takes the title,
 * text and image from the data payload first and the notification payload second. With no image
 * URL it posts at once; otherwise it downloads the image on a background coroutine and posts
 * afterwards. New tokens are passed to PushNotificationManager only while push is enabled.
 */
package pl.zallavan.lite.notifications

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import app.ui.isNotNullOrEmpty
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import pl.zallavan.R
import pl.zallavan.lite.Application
import pl.zallavan.lite.WebViewActivity
import pl.zallavan.lite.managers.PushNotificationManager

class FCMService : FirebaseMessagingService() {
    @Inject
    lateinit var notificationsManager: PushNotificationManager

    /**
     * SupervisorJob keeps one failed image download from cancelling the whole scope.
     * Dispatchers.IO keeps downloads off the thread that delivers messages.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate() {
        (application as Application).appComponent.injectFcmService(this)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notification = remoteMessage.notification
        val data = remoteMessage.data
        // The data keys text1 and text2 win over the notification payload, and when both sides
        // lack a value it becomes an empty string.
        val title = data["text1"]?.takeIf { it.isNotNullOrEmpty() }
            ?: notification?.title ?: ""
        val text = data["text2"]?.takeIf { it.isNotNullOrEmpty() }
            ?: notification?.body ?: ""
        val imageUrl =
            data["imageUrl"] ?: notification?.imageUrl?.toString()
        if (imageUrl.isNullOrBlank()) {
            showNotification(title, text, data["url"], null)
        } else {
            // A failed or thrown download leaves bitmap null, so the notification is still shown,
            // just without a picture.
            scope.launch {
                val bitmap = try {
                    fetchBitmap(imageUrl)
                } catch (_: Throwable) {
                    null
                }
                showNotification(title, text, data["url"], bitmap)
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        if (notificationsManager.isPushEnabled()) {
            notificationsManager.registerToken(token)
        }
    }

    private suspend fun fetchBitmap(url: String): Bitmap? {
        val loader = Coil.imageLoader(this)
        val request = ImageRequest.Builder(this)
            .data(url)
            .build()
        val result = loader.execute(request)
        // Only a successful result whose drawable is a BitmapDrawable yields a bitmap; anything
        // else returns null.
        return (result as? SuccessResult)?.drawable
            ?.let { (it as? BitmapDrawable)?.bitmap }
    }

    private fun showNotification(
        title: String?,
        text: String?,
        url: String?,
        bitmap: Bitmap?,
    ) {
        val intent = Intent(this, WebViewActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // With no usable url the intent carries no data and simply opens the activity.
            data = url?.takeIf { it.isNotNullOrEmpty() }?.toUri()
        }
        // Each notification gets its own one-shot intent, so one tap does not cancel another's.
        val pendingIntent = PendingIntent.getActivity(
            this,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_ONE_SHOT
                    or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(this, "zallavan_lite_notifications_default")
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        if (bitmap != null)
            builder.setStyle(
                NotificationCompat.BigPictureStyle().bigPicture(bitmap)
            )

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            == PackageManager.PERMISSION_GRANTED
        )
            // The id is the current millisecond time modulo 10000, so 1234567 gives 4567 and ids
            // stay within 0..9999. Without the notification permission nothing is posted.
            NotificationManagerCompat.from(this)
                .notify((System.currentTimeMillis() % 10000).toInt(), builder.build())
    }
}
