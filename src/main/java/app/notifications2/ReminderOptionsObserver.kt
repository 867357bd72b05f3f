/*
 * Streams every item of the meditation reminder skip-count cache, the one AddReminderOption adds
 * to. There is no mapping or distinct filter, so repeated values reach subscribers, and the Void?
 * argument is ignored.
 */
package app.notifications2

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import reminders.options.ReminderRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class ReminderOptionsObserver @Inject constructor(
    private val reminderRepository: ReminderRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Int>(threadExecutor, postExecutionThread, 2) {
    override fun createFlowable(params: Void?): Flowable<*> =
            reminderRepository.meditationReminderSkipCountCache.observe()
}
