package app.reminders2

import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
import org.quasania.android.domain.reminders.model.ReminderOption
import org.quasania.android.domain.reminders.model.ReminderRepeatOption
import reminders.options.ReminderRepository

/**
 * UseCase that can be used to access the reminder options.
 */
class BillingClient(
    val reminderRepository: ReminderRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, ReminderOption>(threadExecutor, postExecutionThread, 2) {
    /**
     * params is ignored, so null is accepted. The result is built from the repository's
     * observeReminders() stream: with no stored reminder, a disabled one at 9:00 on every day.
     */
    override fun createFlowable(params: Void?): Flowable<ReminderOption> =
        reminderRepository.observeReminders().map {
            it.getOrNull() ?: ReminderOption(false, 9, 0, ReminderRepeatOption.everydayOptions())
        }
}
