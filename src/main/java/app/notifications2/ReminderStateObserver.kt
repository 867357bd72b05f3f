/*
 * Streams a three-item list: whether a meditation reminder is enabled, the skip count and the play
 * count. It re-emits only when the list changes.
 */
package app.notifications2

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import reminders.options.ReminderRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class ReminderStateObserver @Inject constructor(
    private val reminderRepository: ReminderRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any>(threadExecutor, postExecutionThread, 2) {

    override fun createFlowable(params: Void?): Flowable<*> {
        // An absent reminder maps to false, so this side always emits a plain Boolean.
        val reminderSetting = reminderRepository.observeReminders()
                .map { it.getOrNull()?.isEnabled ?: false }
        val skipCount = reminderRepository.meditationReminderSkipCountCache.observe()
        val playCount = reminderRepository.meditationPlayCountCache.observe()
        // Nothing is emitted until all three sources have produced a value.
        return Flowable.combineLatest(reminderSetting, skipCount, playCount) { setting, skips, plays ->
            listOf(setting, skips, plays)
        }
                .distinctUntilChanged()
    }
}
