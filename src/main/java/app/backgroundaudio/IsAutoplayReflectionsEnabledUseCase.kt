/*
 * Exposes the stored setting for autoplaying reflections as a stream that updates when it changes.
 */
package app.backgroundaudio

import app.backgroundaudio2.PracticeSettingsRepository
import app.backgroundaudio4.AutoplayReflectionsModel
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

/**
 * Whether reflections play on their own after a session, as the setting changes.
 */
class IsAutoplayReflectionsEnabledUseCase(
    private val practiceSettingsRepository: PracticeSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, AutoplayReflectionsModel>(threadExecutor, postExecutionThread) {
    /**
     * Passes the repository stream through unchanged; the params are ignored, so callers pass
     * null.
     */
    override fun createFlowable(params: Void?): Flowable<AutoplayReflectionsModel> =
        practiceSettingsRepository.observeAutoplayReflections()
}
