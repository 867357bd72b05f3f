/*
 * Sends broadcasts straight to LocalNotificationReceiver, shaped like the intents a reminder alarm
 * delivers, and checks what NotificationManager has posted. A reminder due now is posted right
 * away. Late reminders are held back and only the newest of them is shown. A broadcast whose
 * payload cannot be decoded posts nothing. A third test saves scheduled notifications through the
 * repository and reads them back through the observe use case, to check they survive the round
 * trip unchanged.
 */
package org.quasania.android.notifications.local

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import app.notification.NotificationDetailsModel
import app.notification.ScheduledNotificationModel
import app.notification2.ObserveLocalNotificationsUseCase
import app.notifications.ChannelData
import io.reactivex.rxjava3.core.Flowable
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import notificationschedule.ScheduledNotificationsRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.R
import org.quasania.android.host.AppHost
import org.quasania.android.notifications.local.scheduler.NotificationData
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LocalNotificationReceiverTest {
    /**
     * A getter, so each use reads the application that Robolectric set up for the current test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val channel = ChannelData("reminders", "Reminders", "Reminder notifications")

    @After
    fun tearDown() {
        // Clears the global Koin context after each test, so nothing registered here carries into
        // the next test's AppHost.start().
        stopKoin()
    }

    /**
     * Builds the extras the receiver reads. NotificationChannelKey holds the NotificationData as a
     * JSON string, and NotificationKey holds the ready-built Notification. The action is set from
     * the app's notification action string.
     */
    private fun reminderIntent(id: String, scheduledEpochSecond: Long, title: String): Intent {
        val data = NotificationData(id, channel, NotificationData.Type.Reminder, scheduledEpochSecond)
        val notification = NotificationCompat.Builder(context, channel.id)
            .setContentTitle(title)
            .setSmallIcon(R.drawable.ic_app_notification_logo)
            .build()
        return Intent(context, LocalNotificationReceiver::class.java)
            .setAction(context.getString(R.string.notification_action_name))
            .putExtra("NotificationChannelKey", Json.encodeToString(data))
            .putExtra("NotificationKey", notification)
    }

    private fun posted(): List<Notification> =
        shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun theReminderAlarmPostsItsNotificationOnItsChannel() {
        AppHost.start()
        context.sendBroadcast(reminderIntent("morning", System.currentTimeMillis() / 1000, "Time to sit"))
        // The receiver posts on the main looper, so the looper must run before posted() reads
        // anything.
        shadowOf(Looper.getMainLooper()).idle()

        val notifications = posted()
        assertEquals(1, notifications.size)
        assertEquals("Time to sit", notifications[0].extras.getString(Notification.EXTRA_TITLE))
        // The notification was built with channel.id, and the posted one must stay on that
        // channel.
        assertEquals("reminders", notifications[0].channelId)
    }

    @Test
    fun lateRemindersShowOnlyTheLatestAndUndecodableOnesShowNothing() {
        AppHost.start()
        // Ten minutes before now: current time minus 600 seconds, which makes both reminders late.
        val late = System.currentTimeMillis() / 1000 - TimeUnit.MINUTES.toSeconds(10)
        // The payload "{" is not a complete JSON object, so it cannot be decoded. This intent also
        // has no action set. Nothing must be posted for it, either now or after the wait.
        context.sendBroadcast(Intent(context, LocalNotificationReceiver::class.java).putExtra("NotificationChannelKey", "{"))
        context.sendBroadcast(reminderIntent("a", late, "First"))
        context.sendBroadcast(reminderIntent("b", late, "Second"))
        shadowOf(Looper.getMainLooper()).idle()
        // Right after the late broadcasts, nothing has been posted yet.
        assertTrue(posted().isEmpty())

        // The debounce waits a second before it shows the latest late reminder.
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        val notifications = posted()
        assertEquals(1, notifications.size)
        // Of "First" and "Second", sent in that order, only the later one is posted.
        assertEquals("Second", notifications[0].extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun scheduledNotificationsReadBackFromTheCacheAsTheyWereSaved() {
        AppHost.start()
        val koin = GlobalContext.get()
        // Two models that cover both kinds. One is a one-time reminder with no weekdays and a null
        // last field. The other repeats on two weekdays and has a link string.
        val saved = listOf(
            ScheduledNotificationModel(
                "1_one_time",
                NotificationDetailsModel("Sit", "Ten minutes", LocalDateTime(2030, 1, 2, 7, 30), emptyList(), null),
            ),
            ScheduledNotificationModel(
                "2_1",
                NotificationDetailsModel("Walk", "Outside", LocalDateTime(2030, 1, 7, 18, 0), listOf(DayOfWeek.MONDAY, DayOfWeek.SUNDAY), "app://walk"),
            ),
        )
        koin.get<ScheduledNotificationsRepository>().add(saved).blockingAwait()

        @Suppress("UNCHECKED_CAST")
        val read = (koin.get<ObserveLocalNotificationsUseCase>().buildSingle(null) as Flowable<List<ScheduledNotificationModel>>)
            .blockingFirst()
        // The list read back must equal the saved list in both order and content.
        assertEquals(saved, read)
    }
}
