/*
 * Checks the alarms that the app's Koin-provided LocalNotificationScheduler sets through
 * AlarmManager. Robolectric's shadow lets the test inspect them. With exact alarms allowed, one
 * reminder becomes one RTC_WAKEUP alarm. That alarm's PendingIntent is aimed at
 * LocalNotificationReceiver, and the notification it carries opens MainActivity. cancelAll()
 * removes the alarm again. With exact alarms not allowed, scheduling sets no alarm at all.
 */
package org.quasania.android.notifications.local.scheduler

import android.app.AlarmManager
import android.app.Notification
import android.content.Context
import android.os.Looper
import app.notification.NotificationDetailsModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.activity.MainActivity
import org.quasania.android.host.AppHost
import org.quasania.android.notifications.local.LocalNotificationReceiver
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.util.concurrent.TimeUnit

/** Reminders set through the app's scheduler become exact alarms for the reminder receiver. */
@RunWith(RobolectricTestRunner::class)
class ReminderAlarmTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Reads the alarms that are currently pending in the shadow AlarmManager.
     */
    private fun alarms() = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager
    ).scheduledAlarms

    /**
     * Truncated to the minute, the same as the reminders set in LocalNotificationSchedulerTest.
     */
    private fun inHours(hours: Int): LocalDateTime =
        Clock.System.now().plus(hours, DateTimeUnit.HOUR).toLocalDateTime(TimeZone.currentSystemDefault())
            .let { LocalDateTime(it.date, LocalTime(it.hour, it.minute)) }

    private fun <T : Any> await(single: Single<T>): T {
        val observer = single.test()
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (observer.values().isNotEmpty()) return observer.values().single()
            if (observer.await(10, TimeUnit.MILLISECONDS)) observer.assertNoErrors()
        }
        error("no result")
    }

    /**
     * toSingleDefault(Unit) turns completion into a single emitted value, so the Single version of
     * await can wait on a Completable too.
     */
    private fun await(completable: Completable) = await(completable.toSingleDefault(Unit))

    @Test
    fun aReminderIsAnExactAlarmThatOpensTheAppAndIsCancelledWithTheSchedule() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        AppHost.start()
        val scheduler = GlobalContext.get().get<LocalNotificationScheduler>()

        await(scheduler.schedule(listOf(NotificationDetailsModel("Sit", "Time to sit", inHours(2), emptyList(), null))))

        val alarm = alarms().single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        // The intent saved in the alarm's PendingIntent is the broadcast the receiver will get
        // when the alarm fires.
        val delivered = shadowOf(alarm.operation).savedIntent
        assertEquals(LocalNotificationReceiver::class.java.name, delivered.component!!.className)
        // The notification the alarm carries opens the app's launcher activity.
        val notification = delivered.getParcelableExtra("NotificationKey", Notification::class.java)!!
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        val inTwoHours = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(2)
        // The trigger time must fall in a two-minute window ending at now plus 2 hours. The lower
        // edge allows for the reminder being truncated to the minute. For example, if the test
        // runs at 10:15:40, the reminder is set for 12:15:00, while the upper edge is about
        // 12:15:41. The trigger sits 41 seconds below the upper edge, which is inside the window.
        assertTrue(alarm.triggerAtTime in inTwoHours - TimeUnit.MINUTES.toMillis(2)..inTwoHours)

        await(scheduler.cancelAll())
        // cancelAll() removes the alarm from AlarmManager, not only from the saved schedule.
        assertTrue(alarms().isEmpty())
    }

    @Test
    fun withoutTheExactAlarmPermissionNoAlarmIsSet() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        AppHost.start()
        val scheduler = GlobalContext.get().get<LocalNotificationScheduler>()

        await(scheduler.schedule(listOf(NotificationDetailsModel("Sit", "", inHours(2), emptyList(), null))))

        // Scheduling still completes through await, but the AlarmManager has no pending alarm.
        assertTrue(alarms().isEmpty())
    }
}
