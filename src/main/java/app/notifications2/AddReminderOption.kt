/*
 * Hands the given Int to the add method of the repository's meditation reminder skip-count cache
 * and returns that Completable as is. A null argument throws as soon as createCompletable runs,
 * before any Completable exists.
 */
package app.notifications2

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import reminders.options.ReminderRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class AddReminderOption @Inject constructor(
    private val reminderRepository: ReminderRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Int?, Any?>(threadExecutor, postExecutionThread, 1) {
    override fun createCompletable(params: Int?): Completable {
        return reminderRepository.meditationReminderSkipCountCache.add(params!!)
    }
}
