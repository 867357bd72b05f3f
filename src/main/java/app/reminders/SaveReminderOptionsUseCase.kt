package app.reminders

import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable
import org.quasania.android.domain.reminders.model.ReminderOption
import reminders.options.ReminderRepository

/**
 * Stores the reminder the user set, then schedules its notification (or cancels it when the
 * reminder is off), as the reminder repository does for each change.
 */
class SaveReminderOptionsUseCase(
    private val reminderRepository: ReminderRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<ReminderOption, Any?>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: ReminderOption): Completable =
        Completable.defer { reminderRepository.remindersCache.add(reminderRepository.mapper.toEntity(params)) }
            .andThen(Completable.defer { reminderRepository.scheduleReminder(params) })
}
