package org.quasania.android.notifications.remote

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import app.remote.PushNotificationIdsModel
import com.google.firebase.messaging.RemoteMessage
import notification.mapping.RemoteNotificationCaches
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteNotificationServiceTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun push(deepLink: String, notificationId: Int): RemoteMessage =
        RemoteMessage.Builder("app@fcm")
            .addData("_ab", "true")
            .addData("t", "Title")
            .addData("a", "Body")
            .addData("uri", deepLink)
            .addData("n", notificationId.toString())
            .build()

    private fun broadcasts(): List<String?> =
        shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.map { it.action }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun quoteAndMomentPushesKeepTheirIdsAndAreAnnounced() {
        AppHost.start()
        val service = Robolectric.buildService(RemoteNotificationService::class.java).create().get()
        val caches = GlobalContext.get().get<RemoteNotificationCaches>()

        service.onMessageReceived(push("app://quote/42", 7))
        waitFor { AlarmHandler.QUOTES_NOTIFICATION_RECEIVED_ACTION in broadcasts() }
        assertEquals(PushNotificationIdsModel(7, null), caches.pushNotificationIds().blockingGet().getOrNull())

        service.onMessageReceived(push("app://moment/9", 11))
        waitFor { AlarmHandler.MOMENT_NOTIFICATION_RECEIVED_ACTION in broadcasts() }
        // The moment's id is added; the quote's stays.
        assertEquals(PushNotificationIdsModel(7, 11), caches.pushNotificationIds().blockingGet().getOrNull())

        // A push that is neither leaves the ids and sends nothing more.
        val sent = broadcasts().size
        service.onMessageReceived(push("app://home", 13))
        Thread.sleep(300)
        assertEquals(PushNotificationIdsModel(7, 11), caches.pushNotificationIds().blockingGet().getOrNull())
        assertTrue(broadcasts().drop(sent).none { it == AlarmHandler.QUOTES_NOTIFICATION_RECEIVED_ACTION || it == AlarmHandler.MOMENT_NOTIFICATION_RECEIVED_ACTION })
    }

    @Test
    fun aBrazePushIsDrawnByTheAppsNotificationFactory() {
        AppHost.start()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        val service = Robolectric.buildService(RemoteNotificationService::class.java).create().get()

        service.onMessageReceived(push("app://home", 21))
        waitFor { notifications.allNotifications.isNotEmpty() }

        val drawn = notifications.allNotifications.single()
        assertEquals("Title", drawn.extras.getString("android.title"))
        // BrazeNotificationCreator groups each push on its own key; Braze's own factory sets no group.
        assertTrue(drawn.group.startsWith("braze_group_"))
    }
}
