/*
 * Exposes the stored playback speed as a stream that updates when it changes.
 */
package app.backgroundaudio

import app.backgroundaudio2.PracticeSettingsRepository
import app.backgroundaudio4.PlaybackSpeedModel
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

/**
 * The playback speed the player uses, as it changes.
 */
class GetPlaybackSpeedUseCase(
    private val practiceSettingsRepository: PracticeSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, PlaybackSpeedModel>(threadExecutor, postExecutionThread) {
    /**
     * Passes the repository stream through unchanged; the params are ignored, so callers pass
     * null.
     */
    override fun createFlowable(params: Void?): Flowable<PlaybackSpeedModel> =
        practiceSettingsRepository.observePlaybackSpeed()
}
