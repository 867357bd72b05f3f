/*
 * Saves the IxriDor settings from the request, then builds the extended playback state from the
 * same request. The build starts only after the save completes; if saving fails, no state is built
 * and the error reaches the subscriber.
 */
package app.dispatch5

import app.ixridor.settings.IxriDorSettingsUseCase
import app.rx.single.Single
import app.scheduling.SchedulerProvider
import app.scheduling.ThreadExecutor
import app.util.optional.UseCase

class UpdateIxriDorSettingsUseCase(
    private val updateIxriDorSettingsUseCase: IxriDorSettingsUseCase,
    private val buildExtendedTrackPlaybackStateUseCase: BuildExtendedTrackPlaybackStateUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<SleepDurationParams?, ExtendedPlaybackState>(threadExecutor, postExecutionThread) {

    override fun createSingle(param: SleepDurationParams?): Single<ExtendedPlaybackState> {
        // A null param throws NullPointerException before the save starts.
        return updateAndBuildState(param!!)
    }


    fun updateAndBuildState(params: SleepDurationParams): Single<ExtendedPlaybackState> =
        updateIxriDorSettingsUseCase.setIxriDorSettings(params.ixriDorSettings)
            .andThen(Single.defer {
                buildExtendedTrackPlaybackStateUseCase.buildPlaybackState(params.toExtendedPlaybackParams())
            })
}
