/*
 * Changes only the duration and interval of the stored timer settings. It reads the current
 * settings, copies them with the two values from Params, and saves that copy. Countdown, bells and
 * background audio stay as they were stored.
 */
package timer

import app.threading.ThreadExecutor
import app.util.optional.UseCase
import app.scheduling.SchedulerProvider
import app.ui.dispatch.TimerDurationSettingsPresenter

class SetTimerDurationUseCase(
    private val timerSettingsRepository: TimerDurationSettingsPresenter,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Params, Nothing?>(threadExecutor, postExecutionThread) {

    override fun createCompletable(params: Params): io.reactivex.rxjava3.core.Completable {
        return buildCompletable(params)
    }

    fun buildCompletable(params: Params): io.reactivex.rxjava3.core.Completable {
        // For example, stored duration 600 combined with Params(duration = 900, interval = Y)
        // saves a copy with duration 900 and interval Y, and every other field keeps its stored
        // value.
        return timerSettingsRepository.getTimerSettings()
            .t()
            .flatMapCompletable { timerSettings ->
                timerSettingsRepository.saveTimerSettings(
                    timerSettings.copy(
                        duration = params.duration,
                        interval = params.interval
                    )
                )
            }
    }
}
