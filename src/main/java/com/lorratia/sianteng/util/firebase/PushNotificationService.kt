/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications and logs new
 * registration tokens. onMessageReceived passes only messages that carry a notification payload to
 * sendNotification, so data-only messages show nothing. sendNotification builds a notification
 * that opens RoutingActivity in a fresh task. If the data map names a picture, it downloads that
 * image for a big-picture style. On Android O and later it makes sure the channel exists, then
 * posts the notification. The same vibration pattern is used by both the notification and its
 * channel.
 */
package com.lorratia.sianteng.util.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lorratia.sianteng.R
import com.lorratia.sianteng.extension.isAtLeastSdkVersion
import com.lorratia.sianteng.presentation.main.routing.RoutingActivity
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import timber.log.Timber

class PushNotificationService: FirebaseMessagingService() {

    // VARIABLES
    private val vibrationPattern = longArrayOf(100L, 200L, 300L, 400L, 500L, 600L, 700L, 800L, 900L, 1000L)

    // OVERRIDE FUNCTIONS
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // The data map is passed along so that its "picture" entry can add an image.
        if(remoteMessage.notification != null){
            sendNotification(remoteMessage.notification!!, remoteMessage.data)
        }
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        Timber.tag(TAG).d("handleIntent")
    }

    override fun onNewToken(token: String) {
        Timber.tag(TAG).d(token)
    }

    // PRIVATE FUNCTIONS
    private fun sendNotification(notification: RemoteMessage.Notification, data: Map<String, String>) {
        val intent = Intent(this, RoutingActivity::class.java)
        // NEW_TASK together with CLEAR_TASK makes a tap start RoutingActivity in a task cleared of
        // the app's existing activities.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        // Android 12 (S) and later require an explicit mutability flag on a PendingIntent, so
        // FLAG_IMMUTABLE is added there; ONE_SHOT lets the intent fire only once.
        val pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
            if(isAtLeastSdkVersion(Build.VERSION_CODES.S)) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT else PendingIntent.FLAG_ONE_SHOT)

        // A channel named in the message wins; otherwise the app's default channel id is used.
        val channelId = notification.channelId ?: getString(R.string.default_notification_channel_id)

        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_logo)
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setDefaults(Notification.DEFAULT_LIGHTS)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setVibrate(vibrationPattern)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        try {
            // The picture is optional; without a "picture" entry no style is applied and the plain
            // text notification is kept.
            val stringImage = data["picture"]
            stringImage?.let {
                val pictureUrl = URL(it)
                val connection = pictureUrl.openConnection()
                // The download is synchronous; FCM calls onMessageReceived off the main thread, so
                // this only delays posting until the image arrives or fails.
                val bitmap = try {
                    // decodeStream can return null for data that is not an image; the stream is
                    // closed and the HTTP connection released in every case.
                    connection.getInputStream().use { inputStream -> BitmapFactory.decodeStream(inputStream) }
                } finally {
                    (connection as? HttpURLConnection)?.disconnect()
                }
                builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(notification.body))
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception){
            e.printStackTrace()
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O on; re-creating an existing channel does not reset
        // settings the user changed, so this runs on every message.
        if(isAtLeastSdkVersion(Build.VERSION_CODES.O)){
            val channelName = getString(R.string.default_notification_channel_id)
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)

            channel.vibrationPattern = vibrationPattern
            channel.enableVibration(true)

            notificationManager.createNotificationChannel(channel)
        }

        // A fixed id means each new notification replaces the one shown before it.
        val notificationId = 0

        notificationManager.notify(notificationId, builder.build())
    }

    companion object{
        // VARIABLES
        private const val TAG = "PushNotificationService"
    }
}
