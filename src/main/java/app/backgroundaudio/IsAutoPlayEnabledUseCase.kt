/*
 * Exposes the stored auto play setting as a stream that updates when it changes.
 */
package app.backgroundaudio

import app.backgroundaudio2.PracticeSettingsRepository
import app.backgroundaudio4.AutoPlayModel
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

/**
 * Whether the next session plays on its own, as the setting changes.
 */
class IsAutoPlayEnabledUseCase(
    private val practiceSettingsRepository: PracticeSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, AutoPlayModel>(threadExecutor, postExecutionThread) {
    /**
     * Passes the repository stream through unchanged; the params are ignored, so callers pass
     * null.
     */
    override fun createFlowable(params: Void?): Flowable<AutoPlayModel> =
        practiceSettingsRepository.observeAutoPlay()
}
