/*
 * Turns a ReminderOption into a completable with two stages: a first step picked by isEnabled,
 * then a final CompletableFunction step built with the same option for both cases.
 */
package app.reminders2

import app.functions2.ImageAdapter
import app.notifications2.UpdateReminderUseCase
import app.rx.completable.CompletableFunction
import app.scheduling.SchedulerProvider
import app.zenlelor.DispatchCallable
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable
import caldelix.ObserveIntroPackProgress
import org.quasania.android.domain.reminders.model.ReminderOption
import app.rx.completable.h_2
import reminders.options.ReminderOptionCallable
import reminders.options.ReminderRepository

class SetReminderEnabledUseCase(
    val reminderRepository: ReminderRepository,
    val setReminderRemoteNotificationPermissionStatus: UpdateReminderUseCase,
    val calculateUnlockedIntroMeditationUseCase: ObserveIntroPackProgress,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Unit, ReminderOption>(threadExecutor, postExecutionThread, 1) {

    override fun buildUseCaseCompletable(params: ReminderOption): a {
        // Disabled options go to the reminder store through ReminderOptionCallable; enabled ones
        // first run the intro progress use case with null, then flat-map through DispatchCallable.
        val checkReminderPermission: a = if (!params.isEnabled) {
            reminderRepository.dataSource.reminderStore.prepare()
                .d(h_2(ReminderOptionCallable(params, reminderRepository), 0))
        } else {
            calculateUnlockedIntroMeditationUseCase.execute(null).t().flatMapCompletable(ImageAdapter(DispatchCallable(18, this, params), 17))
        }

        // Wraps whichever branch was taken with CompletableFunction(13, this, params).
        return checkReminderPermission.d(h_2(CompletableFunction(13, this, params), 0))
    }
}
