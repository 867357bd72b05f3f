/*
 * Turns reminders off in two ordered steps: it first cancels notifications for the names of all
 * DayOfWeek entries through the repository's notification scheduler, then takes the reminder lists
 * from the dao's observe stream and updates each reminder as disabled while keeping its existing
 * options.
 */
package app.notification2

import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import kotlinx.datetime.DayOfWeek
import reminders.options.ReminderRepository

class ClearRemindersUseCase(
    private val reminderRepository: ReminderRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread) {
    override fun createCompletable(parameters: Void?): Completable {
        // Builds the seven names MONDAY through SUNDAY passed to cancelNotifications.
        val enabledStatuses = java.util.ArrayList<String>()
        for (status in DayOfWeek.entries) {
            enabledStatuses.add(status.name)
        }
        // concatArray subscribes to the reminder updates only after the cancellation completes,
        // and an error there ends the chain before any reminder is updated.
        return Completable.concatArray(
            reminderRepository.notificationScheduler.cancelNotifications(enabledStatuses),
            reminderRepository.dao.observe()
                .t()
                .flatMapCompletable { reminders ->
                    Flowable.fromIterable(reminders)
                        .flatMapCompletable { reminder ->
                            reminderRepository.updateReminder(
                                enabled = false,
                                options = reminder.options
                            )
                        }
                }
        )
    }
}
