/*
 * Feeds hand-built Firebase messaging intents to PushNotificationService through Robolectric's
 * service controller and checks what NotificationManager receives. Messages carrying gcm.n.e and
 * the gcm.notification title and body keys are expected to post a notification. A picture URL
 * served by the stub backend turns that into a big-picture notification, and a message with only
 * data keys posts nothing. The posted notification's content intent must lead to RoutingActivity.
 */
package com.lorratia.sianteng.util.firebase

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.lorratia.sianteng.App
import com.lorratia.sianteng.presentation.main.routing.RoutingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class PushNotificationServiceTest {

    /**
     * A getter, so each read takes a fresh shadow of the current NotificationManager.
     */
    private val notifications get() = shadowOf(App.context.getSystemService(NotificationManager::class.java))

    private fun push(vararg extras: Pair<String, String>) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT")
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        // create then startCommand delivers the intent as a started service would receive it, with
        // start id 1.
        Robolectric.buildService(PushNotificationService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun pushedMessagePostsANotificationThatOpensTheApp() {
        push("gcm.n.e" to "1", "gcm.notification.title" to "Koridor 2", "gcm.notification.body" to "Jadwal berubah")
        App.waitFor { notifications.allNotifications.isNotEmpty() }

        val notification = notifications.getNotification(0)
        assertEquals("Koridor 2", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Jadwal berubah", notification.extras.getString(Notification.EXTRA_TEXT))
        // Sending the PendingIntent starts an activity, which is read back from the application's
        // shadow.
        notification.contentIntent.send()
        val open = shadowOf(App.context as android.app.Application).nextStartedActivity
        assertEquals(RoutingActivity::class.java.name, open.component!!.className)
        assertTrue(App.start(open) is RoutingActivity)
    }

    @Test
    fun aPictureMakesABigPictureAndDataOnlyMessagesPostNothing() {
        // The backend must be running so the picture URL can be fetched for the big picture.
        BackendServer.start()
        push("gcm.n.e" to "1", "gcm.notification.title" to "Promo", "gcm.notification.body" to "Tiket murah",
            "picture" to "https://transit-api.example/v2/app/files/image/1E88E5.png")
        App.waitFor { notifications.allNotifications.isNotEmpty() }
        val notification = notifications.getNotification(0)
        assertEquals(Notification.BigPictureStyle::class.java.name, notification.extras.getString(Notification.EXTRA_TEMPLATE))
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE))

        // Cancelled first, so the empty check below sees only what the data-only push posts.
        App.context.getSystemService(NotificationManager::class.java).cancelAll()
        push("route" to "2")
        // A data-only push gives nothing to wait for, so the test settles a fixed 500 ms before
        // checking.
        App.settle(500)
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
