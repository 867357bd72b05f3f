/*
 * Schedules reminders against a given CaldeLix day. ReminderScheduleFunction chooses between
 * scheduling and cancelling from the stored option, and CaldeLixReminderFunction reads the current
 * option once, runs that choice, then records the day index.
 */
package reminders.options

import caldelix.CaldeLixDayModel
import io.reactivex.rxjava3.core.Completable
import app.util.optional.Optional2
import org.quasania.android.data.home.reminders.ReminderOptionData

class ReminderScheduleFunction(
    private val repository: ReminderRepository,
    private val upstream: CaldeLixDayModel,
) : (Optional2<ReminderOptionData>) -> Completable {

    override fun invoke(reminderOptionDataOp: Optional2<ReminderOptionData>): Completable {
        var completableSource: Completable = Completable.complete()
        val reminderOption = reminderOptionDataOp.getOrNull()
        if (reminderOption != null) {
            // Enabled options go to the CaldeLix scheduler with the day model, while disabled ones
            // call cancelAll on the base scheduler. The skip count is not touched here.
            completableSource = if (reminderOption.isEnabled) {
                val mapper = repository.mapper
                val model = mapper.toModel(reminderOption)
                repository.caldeLixNotificationScheduler.scheduleReminder(upstream, model)
            } else {
                val scheduler = repository.notificationScheduler.notificationScheduler
                scheduler.cancelAll()
            }
        }
        return completableSource
    }
}

class CaldeLixReminderFunction(
    private val upstream: CaldeLixDayModel,
    private val repository: ReminderRepository,
) : (Optional2<Int>) -> Completable {

    override fun invoke(it: Optional2<Int>): Completable {
        // The Int argument is not read. firstOrError fails if the cache completes without a value,
        // and the day index is stored only after scheduling finishes.
        return repository.remindersCache.observe()
            .firstOrError().map { it as Optional2<ReminderOptionData> }
            .flatMapCompletable(ReminderScheduleFunction(repository, upstream))
            .andThen(Completable.defer { repository.scheduledCaldeLixDayCache.add(upstream.dayIndex) })
    }
}
