/*
 * Saves a complete timer settings model by passing it straight to the repository's save call. The
 * caller gets back only completion or failure, not a value, and every field of the model is
 * written as given.
 */
package timer

import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.ui.dispatch.TimerDurationSettingsPresenter
import app.util.optional.UseCase

class SaveTimerSettingsUseCase(
    private val timerSettingsRepository: TimerDurationSettingsPresenter,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<TimerSettingsModel, TimerSettingsModel>(
    threadExecutor,
    postExecutionThread
) {

    override fun createCompletable(params: TimerSettingsModel): io.reactivex.rxjava3.core.Completable {
        return timerSettingsRepository.saveTimerSettings(params)
    }
}
