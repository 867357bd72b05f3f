/*
 * Tests how LocalNotificationScheduler turns reminder details into scheduled notifications. The
 * scheduler gets the app's own Koin dependencies plus a fake NotificationConfig. The fake records
 * the models it is asked to schedule and the ids it is asked to cancel in two lists. So the
 * scheduler's returned lists, the saved schedule from getScheduled() and the recorded calls can
 * all be compared. The await helper runs the main looper until the scheduler's Single emits,
 * because the scheduler's work only finishes as that looper runs.
 */
package org.quasania.android.notifications.local.scheduler

import android.os.Looper
import app.notification.NotificationDetailsModel
import app.notification.ScheduledNotificationModel
import app.notifications.scheduler.NotificationConfig
import io.reactivex.rxjava3.core.Single
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LocalNotificationSchedulerTest {
    private val alarms = mutableListOf<ScheduledNotificationModel>()
    private val cancelled = mutableListOf<String>()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Starts the app host first, so Koin can supply the scheduler's other two dependencies by
     * type. The config is the recording fake, so no real alarm is set.
     */
    private fun scheduler(): LocalNotificationScheduler {
        AppHost.start()
        val koin = GlobalContext.get()
        return LocalNotificationScheduler(
            RuntimeEnvironment.getApplication(),
            koin.get(),
            koin.get(),
            object : NotificationConfig {
                override fun scheduleAll(tasks: List<ScheduledNotificationModel>, scheduler: LocalNotificationScheduler) {
                    alarms += tasks
                }

                override fun cancelAll(ids: List<String>, scheduler: LocalNotificationScheduler) {
                    cancelled += ids
                }
            },
        )
    }

    /** Reminders are set to the minute. */
    private fun inHours(hours: Int): LocalDateTime =
        Clock.System.now().plus(hours, DateTimeUnit.HOUR).toLocalDateTime(TimeZone.currentSystemDefault())
            .let { LocalDateTime(it.date, LocalTime(it.hour, it.minute)) }

    /**
     * Subscribes a TestObserver and makes up to 500 rounds. Each round runs the main looper, then
     * returns the value as soon as one has been emitted. single() fails if more than one value
     * arrived. await(10 ms) is true once the Single has ended, and an error then fails the test at
     * once. Otherwise the rounds run out after about 5 seconds of waiting, and error() reports
     * that no result came.
     */
    private fun <T : Any> await(single: Single<T>): T {
        val observer = single.test()
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (observer.values().isNotEmpty()) return observer.values().single()
            if (observer.await(10, TimeUnit.MILLISECONDS)) observer.assertNoErrors()
        }
        error("no result")
    }

    @Test
    fun pastOneTimeRemindersAreDroppedAndRepeatingOnesSplitIntoTheirNextWeekdays() {
        val scheduler = scheduler()
        val zone = TimeZone.currentSystemDefault()
        val now = Clock.System.now()
        // Truncated to the minute, so this is up to an hour and 59 seconds in the past.
        val past = inHours(-1)
        val future = inHours(2)
        val oneTimePast = NotificationDetailsModel("Gone", "", past, emptyList(), null)
        val oneTimeFuture = NotificationDetailsModel("Later", "", future, emptyList(), null)
        // A repeating reminder whose start lies in the past. It must still be scheduled, on its
        // next Monday and its next Thursday.
        val weekly = NotificationDetailsModel("Weekly", "", past, listOf(DayOfWeek.MONDAY, DayOfWeek.THURSDAY), null)

        val scheduled = await(scheduler.schedule(listOf(oneTimePast, oneTimeFuture, weekly)))

        // The past one-time reminder is dropped. The future one keeps its place, and the weekly
        // one becomes two entries, one per weekday.
        assertEquals(listOf("Later", "Weekly", "Weekly"), scheduled.map { it.details.title })
        assertTrue(scheduled[0].id.endsWith("_one_time"))
        // After the one-time entry, the two remaining entries are taken in the order the weekdays
        // were listed.
        val (monday, thursday) = scheduled.drop(1)
        assertEquals(listOf(DayOfWeek.MONDAY), monday.details.repeatInterval)
        assertEquals(listOf(DayOfWeek.THURSDAY), thursday.details.repeatInterval)
        val nowLocal = now.toLocalDateTime(zone)
        for ((item, day) in listOf(monday to DayOfWeek.MONDAY, thursday to DayOfWeek.THURSDAY)) {
            val start: LocalDateTime = item.details.startDate
            assertEquals(day, start.dayOfWeek)
            // Each split entry keeps the original reminder's time of day and changes only the
            // date.
            assertEquals(past.time, start.time)
            // The next occurrence is strictly later than now and no more than 7 × 24 = 168 hours
            // ahead.
            assertTrue(start > nowLocal && start.toInstant(zone) <= now.plus(7 * 24, DateTimeUnit.HOUR))
        }
        assertTrue(monday.id.endsWith("_MONDAY") && thursday.id.endsWith("_THURSDAY"))
        // The config was asked to schedule exactly the returned list, and getScheduled() returns
        // the same list as saved.
        assertEquals(scheduled, alarms)
        assertEquals(scheduled, await(scheduler.getScheduled()))
    }

    @Test
    fun aDeliveredReminderLeavesTheScheduleAndTheRestIsScheduledAgain() {
        val scheduler = scheduler()
        val future = inHours(2)
        val scheduled = await(
            scheduler.schedule(
                listOf(
                    NotificationDetailsModel("A", "", future, emptyList(), null),
                    NotificationDetailsModel("B", "", future, emptyList(), null),
                ),
            ),
        )
        alarms.clear()

        // Removes A from the saved schedule, returns what is left, and passes only that remainder
        // to the config again.
        val rest = await(scheduler.cancelDelivered(scheduled[0].id))

        assertEquals(listOf(scheduled[1]), rest)
        assertEquals(listOf(scheduled[1]), alarms)
        assertEquals(listOf(scheduled[1]), await(scheduler.getScheduled()))

        // The last one delivered leaves nothing saved to be scheduled again.
        assertEquals(emptyList<ScheduledNotificationModel>(), await(scheduler.cancelDelivered(scheduled[1].id)))
        assertEquals(emptyList<ScheduledNotificationModel>(), await(scheduler.getScheduled()))
    }
}
