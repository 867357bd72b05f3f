/*
 * Sets the user's session type to the meditation timer, then reads the timer settings and builds
 * the practice from them and the caller's params. The built value is emitted as Any through the
 * UseCase base, which also receives both schedulers and the number 5.
 */
package ixridor.flow

import app.agenda.SleepSessionType
import app.agenda.TypeParams
import app.agenda.UpdateUserType
import app.threading.ThreadExecutor
import app.playback6.TimerBuilderSet
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.Single
import timer.ObserveTimerSettingsUseCase

class MeditationTimerUseCase(
        private val getTimerSettingsUseCase: ObserveTimerSettingsUseCase,
        private val setGalleVanProgressUseCase: UpdateUserType,
        private val extendedPracticeBuilder: TimerBuilderSet,
        threadExecutor: ThreadExecutor,
        postExecutionThread: SchedulerProvider
) : UseCase<MeditationTimerParams, Any>(threadExecutor, postExecutionThread, 5) {

    override fun createSingle(params: MeditationTimerParams): Single<Any> {
        // Today's timer progress is recorded before the practice is built
        return setGalleVanProgressUseCase.setUserType(TypeParams(SleepSessionType.MeditationTimer))
                .andThen(Single.defer { getTimerSettingsUseCase.get() })
                .map<Any> { timerSettings ->
                    extendedPracticeBuilder.build(timerSettings, params)
                }
    }

}
