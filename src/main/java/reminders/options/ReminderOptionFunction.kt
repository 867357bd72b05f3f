/*
 * Holds lambda types used as RxJava operator arguments over the reminder caches. One turns a
 * stored option into its domain model, one bumps the meditation play count, and one reschedules
 * the stored reminder only when it is enabled.
 */
package reminders.options

import io.reactivex.rxjava3.core.Completable
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import org.quasania.android.data.home.reminders.ReminderOptionData
import org.quasania.android.domain.reminders.model.ReminderOption

class ReminderOptionFunction(
    private val repository: ReminderRepository,
) : (Optional2<ReminderOptionData>) -> Optional2<ReminderOption> {

    override fun invoke(reminderOptionDataOp: Optional2<ReminderOptionData>): Optional2<ReminderOption> {
        // Empty in gives Empty out, and a stored option comes back as its model wrapped in
        // Success.
        return reminderOptionDataOp.getOrNull()
            ?.let { reminderOptionData -> repository.mapper.toModel(reminderOptionData) }
            ?.let { Success(it) }
            ?: Empty
    }
}

class PlayCountIncrementFunction(
    private val repository: ReminderRepository,
) : (Optional2<Int>) -> Completable {

    override fun invoke(optional: Optional2<Int>): Completable {
        // A missing count is treated as zero, so Empty stores 1 and Success(4) stores 5.
        val playCount = optional.getOrNull() ?: 0
        return repository.meditationPlayCountCache.add(playCount + 1)
    }
}

class ReminderRescheduleFunction(
    private val repository: ReminderRepository,
) : (Optional2<ReminderOptionData>) -> Completable {

    override fun invoke(it: Optional2<ReminderOptionData>): Completable {
        val reminderOptionData = it.getOrNull()
        if (reminderOptionData != null) {
            val reminderOption = repository.mapper.toModel(reminderOptionData)
            // A disabled or absent option completes without cancelling anything, unlike
            // scheduleReminder, which cancels when disabled.
            if (reminderOption.isEnabled) {
                return repository.scheduleReminder(reminderOption)
            }
        }
        return Completable.complete()
    }
}
