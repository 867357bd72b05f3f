/*
 * Exposes the stored background audio preferences as a stream that updates when they change.
 */
package app.backgroundaudio

import app.backgroundaudio2.BackgroundAudioRepository
import app.backgroundaudio4.BackgroundAudioPreferencesModel
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

/**
 * The background audio preferences of the general and practice sessions, as they change.
 */
class GetBackgroundAudio(
    private val backgroundAudioRepository: BackgroundAudioRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, BackgroundAudioPreferencesModel>(threadExecutor, postExecutionThread) {
    /**
     * Returns the repository's stream as is; the params are ignored, and the executor and
     * scheduler go only to the UseCase base.
     */
    override fun createFlowable(params: Void?): Flowable<BackgroundAudioPreferencesModel> =
        backgroundAudioRepository.observeBackgroundAudioPreferences()
}
