/*
 * Gathers the caches, schedulers and mapper that the reminder helpers in this package reach
 * through, and offers reminder streams and writes built on them. Options are read from
 * remindersCache and mapped to models, and scheduling goes to one of two notification schedulers,
 * after which the meditation skip count is reset. The helper function classes take this repository
 * and read its public fields directly, so these fields are state they share.
 */
package reminders.options

import app.reminders.RemindersCache
import app.intro3.ReminderNotificationScheduler as CaldeLixNotificationScheduler
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import app.mapping5.DataMapper
import app.reminder.ReminderHandler as BaseNotificationScheduler
import app.util.optional.Optional2
import org.quasania.android.cache.reminders.MeditationPlayCountCacheImpl
import org.quasania.android.cache.reminders.MeditationReminderSkipCountCacheImpl
import org.quasania.android.cache.reminders.ReminderDisplayCacheImpl
import org.quasania.android.cache.reminders.ScheduledCaldeLixDayCacheImpl
import org.quasania.android.data.home.reminders.ReminderOptionData
import org.quasania.android.domain.reminders.model.ReminderOption

class ReminderRepository(
    val remindersCache: RemindersCache,
    val reminderDisplayCache: ReminderDisplayCacheImpl,
    val scheduledCaldeLixDayCache: ScheduledCaldeLixDayCacheImpl,
    val notificationScheduler: BaseNotificationScheduler,
    val caldeLixNotificationScheduler: CaldeLixNotificationScheduler,
    val mapper: DataMapper<ReminderOption, ReminderOptionData>,
    val meditationReminderSkipCountCache: MeditationReminderSkipCountCacheImpl,
    val meditationPlayCountCache: MeditationPlayCountCacheImpl,
) {

    fun observeReminders(): Flowable<Optional2<ReminderOption>> {
        // Each cache value is cast to an optional of stored data and mapped to an optional model,
        // and consecutive equal results are dropped.
        return remindersCache.observe()
            .map { it as Optional2<ReminderOptionData> }
            .map(ReminderOptionFunction(this))
            .distinctUntilChanged()
    }

    fun scheduleReminder(reminderOption: ReminderOption): Completable {

        val schedule = if (reminderOption.isEnabled) {
            // builds the notification task, logs ReminderScheduled and replaces the pending notification
            notificationScheduler.scheduleReminder(reminderOption)
        } else {
            notificationScheduler.notificationScheduler.cancelAll()
        }

        // The skip count is set to 0 only after scheduling or cancelling completes. Defer keeps
        // that write from being built earlier, and a failed schedule skips it.
        return schedule.andThen(Completable.defer { meditationReminderSkipCountCache.add(0) })
    }

    /** Records that the reminder screen (and its allow-notifications prompt) has been shown. */
    fun resetRemindersCompletable(): Completable = reminderDisplayCache.add(true)

    /** Counts one more meditation play (ReminderCompletable, the progress completion's play count increment). */
    fun toggleMeditationReminderSkipCountCacheCompletable(): Completable =
        meditationPlayCountCache.observe().first(Optional2.Empty).flatMapCompletable(PlayCountIncrementFunction(this))
}
