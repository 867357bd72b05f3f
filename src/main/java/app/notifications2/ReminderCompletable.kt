/*
 * Exposes the repository's toggle of the meditation reminder skip-count cache as a use case. It
 * overrides the argument-free buildCompletable instead of createCompletable, so the Void? type
 * parameter plays no part here.
 */
package app.notifications2

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import reminders.options.ReminderRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class ReminderCompletable @Inject constructor(
    private val reminderRepository: ReminderRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 0) {
    override fun buildCompletable(): Completable {
        return reminderRepository.toggleMeditationReminderSkipCountCacheCompletable()
    }
}
