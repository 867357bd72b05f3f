package app.reminders2

import app.functions2.ImageAdapter
import app.network.plugins.DispatchingFunction
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable as g_2
import reminders.options.ReminderRepository

/**
 * UseCase that can be used to access the reminder options.
 */
class BillingClient(
    val reminderRepository: ReminderRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<ReminderSettings, Void>(threadExecutor, postExecutionThread, 2) {
    /**
     * params is ignored, so null is accepted. The result is built from the repository's
     * observeReminders() stream.
     */
    override fun buildUseCaseSingle(params: Void?): g_2<ReminderSettings> =
        reminderRepository.observeReminders().map(ImageAdapter(DispatchingFunction(this), 16))
}
