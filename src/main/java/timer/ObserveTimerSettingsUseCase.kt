/*
 * Streams timer settings models by merging the stored timer settings with the current practice
 * background audio. Once both sources have emitted at least once, each new emission from either
 * one rebuilds the model from the latest pair. The start and end bells are passed through
 * defaultTimerDuration, and every other field is copied as stored. Repeated equal models are
 * filtered out, so subscribers only see real changes.
 */
package timer

import app.backgroundaudio.GetBackgroundAudio
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.ui.dispatch.TimerDurationSettingsPresenter
import app.util.optional.UseCase

class ObserveTimerSettingsUseCase(
    private val timerSettingsRepository: TimerDurationSettingsPresenter,
    private val getBackgroundAudio: GetBackgroundAudio,
    private val defaultTimerDuration: SortRenderer,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Nothing?, TimerSettingsModel>(threadExecutor, postExecutionThread) {

    /**
     * The params value is ignored because this use case takes no input.
     */
    override fun createFlowable(params: Nothing?): io.reactivex.rxjava3.core.Flowable<TimerSettingsModel> {
        return buildObservable()
    }

    fun buildObservable(): io.reactivex.rxjava3.core.Flowable<TimerSettingsModel> {
        // distinctUntilChanged compares models with the data class equality of TimerSettingsModel.
        // A repository emission that rebuilds an identical model, with all fields equal, is
        // dropped.
        return io.reactivex.rxjava3.core.Flowable.combineLatest(
            timerSettingsRepository.getTimerSettings(),
            getBackgroundAudio.buildFlowable(null),
            { timerSettings, practiceBackgroundAudio ->
                TimerSettingsModel(
                    duration = timerSettings.duration,
                    interval = timerSettings.interval,
                    startBell = this.defaultTimerDuration(timerSettings.startBell),
                    isCountdownEnabled = timerSettings.isCountdownEnabled,
                    countdownDurationSeconds = timerSettings.countdownDurationSeconds,
                    endBell = defaultTimerDuration(timerSettings.endBell),
                    isEndBellEnabled = timerSettings.isEndBellEnabled,
                    practiceBackgroundAudio = practiceBackgroundAudio
                )
            }
        )
            .distinctUntilChanged()
    }
}
