/*
 * Exposes the repository's reminder reset Completable through the UseCase base. The Void? argument
 * is never read, so callers pass null.
 */
package app.notifications2

import app.threading.ThreadExecutor
import javax.inject.Inject
import reminders.options.ReminderRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class ClearRemindersUseCase @Inject constructor(
    private val remindersRepository: ReminderRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: Void?) =
            remindersRepository.resetRemindersCompletable()
}
