/*
 * Exercises UpdateReminderUseCase.buildFlowFor against the app's reminder cache, notification
 * scheduler and Robolectric's alarm manager. start stores a reminder option at 8:30 for the given
 * days. buildFlowFor then schedules one notification for an intro course day and records that day.
 * With no day, it schedules one repeating notification per enabled day. The await helpers turn Rx
 * results into values by idling the main looper between short waits.
 */
package reminders.options

import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import app.author.AuthorDataMapper
import app.collection.ItemTypeMapper
import app.course3.CourseDataModel
import app.course3.DailyDetails
import app.reminders.RemindersCache
import caldelix.CaldeLixDayModel
import caldelix.UpdateReminderUseCase
import data.mapper.item.ItemDataMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.cache.reminders.ScheduledCaldeLixDayCacheImpl
import org.quasania.android.data.home.reminders.ReminderOptionData
import org.quasania.android.data.home.reminders.ReminderRepeatOptionData
import org.quasania.android.host.AppHost
import org.quasania.android.notifications.local.scheduler.LocalNotificationScheduler
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.util.concurrent.TimeUnit

/** The reminder's reschedule: the intro course's next day, or the daily reminder on its days. */
@RunWith(RobolectricTestRunner::class)
class UpdateReminderUseCaseTest {
    @After
    fun tearDown() {
        // getOrNull covers a test that failed before Koin started; the scheduler is fetched and
        // its notifications cancelled before stopKoin drops it.
        GlobalContext.getOrNull()?.get<LocalNotificationScheduler>()?.let { await(it.cancelAll()) }
        stopKoin()
    }

    /**
     * Polls up to 500 rounds: each idles the main looper, returns the value once one has arrived,
     * and otherwise waits 10 ms for the source to end. If the source ends with an error,
     * assertNoErrors raises it at once. With no value after every round, the helper fails with "no
     * result".
     */
    private fun <T : Any> await(single: Single<T>): T {
        val observer = single.test()
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // single() also fails if more than one value arrived.
            if (observer.values().isNotEmpty()) return observer.values().single()
            if (observer.await(10, TimeUnit.MILLISECONDS)) observer.assertNoErrors()
        }
        error("no result")
    }

    /**
     * Converts the Completable to a Single of Unit so the same polling serves both.
     */
    private fun await(completable: Completable) = await(completable.toSingleDefault(Unit))

    private fun start(enabled: Boolean, vararg days: String) {
        // Makes Robolectric's alarm manager report that exact alarms may be scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        AppHost.start()
        // Enabled flag, hour 8, minute 30, and each named day switched on; the tests later expect
        // notifications at 8:30.
        val option = ReminderOptionData(enabled, 8, 30, days.map { ReminderRepeatOptionData(it, true) })
        await(GlobalContext.get().get<RemindersCache>().add(option))
    }

    /**
     * Maps a course whose only varying fields are id and type into the app's item model; its title
     * "Course <id>" is what a reminder body is checked for.
     */
    private fun course(id: String, type: String) = ItemDataMapper(AuthorDataMapper(), ItemTypeMapper()).toModel(
        CourseDataModel(
            title = "Course $id", subtitle = null, isFree = true, isAvailable = true, imageUri = null, headImageUri = null,
            isBookmarked = false, trackUri = "https://cdn.example/$id.mp3", hlsTrackUri = null, isMoment = false,
            number = 1, isExtendingSessionAvailable = false, extensionPositionInMillis = 0, thumbnail = null,
            headThumbnailUri = null, duration = 600_000, id = id, date = Instant.fromEpochMilliseconds(1_000),
            courseType = type, finishedAt = null, downloadedAt = null, lastTimeListenedAt = null, playerTitle = null,
            isShareable = true, bookmarkedAt = null, updatedAt = null, createdAt = null, isCaldeLix = true, colorDark = null,
            colorLight = null, description = "", courseSubtitle = null, isReadMoreExtended = false, audioId = null,
            remoteUri = null, newUntil = null, isEphemeral = false, isEmbeddingBackgroundAudio = false,
            dailyDetails = DailyDetails(
                isDaily = false, trackUriTwo = null, hlsTrackUriTwo = null, remoteUriTwo = null, durationTwo = null,
                extensionPositionInMillisTwo = 0
            ),
            tags = emptyList(),
        )
    )

    /**
     * The alarms Robolectric's shadow holds as set through the app's AlarmManager.
     */
    private fun alarms() = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager
    ).scheduledAlarms

    private fun scheduled() = await(GlobalContext.get().get<LocalNotificationScheduler>().getScheduled())

    @Test
    fun theIntroNextDayGetsOneReminderAndIsRemembered() {
        start(true, "Monday")
        // Built with 0 and 1; the test expects the title "Day 2" and a stored value of 1, so the
        // title shows one more than what is stored.
        val day = CaldeLixDayModel(0, 1, course("c3", "meditation"), course("c4", "talk"))

        await(GlobalContext.get().get<UpdateReminderUseCase>().buildFlowFor(day))

        // single() requires exactly one notification for the intro day, not one per reminder day.
        val notification = scheduled().single().details
        assertEquals("Day 2 of the intro course", notification.title)
        assertTrue(notification.body.contains("Course c3"))
        assertEquals(8 to 30, notification.startDate.hour to notification.startDate.minute)
        // firstOrError takes the cache's current value, which should be the day just scheduled.
        val stored = await(GlobalContext.get().get<ScheduledCaldeLixDayCacheImpl>().observe().firstOrError())
        assertEquals(1, stored.getOrNull())
    }

    @Test
    fun withNoDayTheDailyReminderRepeatsOnItsDaysAndADisabledOneCancelsItForTheNextDay() {
        start(true, "Monday", "Thursday")
        await(GlobalContext.get().get<UpdateReminderUseCase>().buildFlowFor(null))
        // Each of the two notifications repeats on exactly one day, and the day names come back
        // upper-case.
        assertEquals(setOf("MONDAY", "THURSDAY"), scheduled().map { it.details.repeatInterval.single().name }.toSet())
        // One pending alarm per scheduled notification.
        assertEquals(2, alarms().size)

        // A disabled option with no days is stored first, so passing a day afterwards leaves no
        // alarm pending, not even for that day.
        await(GlobalContext.get().get<RemindersCache>().add(ReminderOptionData(false, 8, 30, emptyList())))
        val day = CaldeLixDayModel(0, 2, course("c5", "meditation"), course("c6", "talk"))
        await(GlobalContext.get().get<UpdateReminderUseCase>().buildFlowFor(day))
        // The pending alarms are cancelled.
        assertTrue(alarms().isEmpty())
    }
}
