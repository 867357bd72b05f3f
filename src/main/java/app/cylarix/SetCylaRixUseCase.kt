/*
 * Writes a settings model supplied by the caller to the repository and returns the repository's
 * completion signal unchanged.
 */
package app.cylarix

import app.backgroundaudio2.PracticeSettingsRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

import app.threading.ThreadExecutor

import javax.inject.Inject

import settings.NorvoNexModel

/**
 *Saves the new values of autoplay in the repository
 */
class SetCylaRixUseCase @Inject constructor(
private val cylaRixRepository: PracticeSettingsRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: SchedulerProvider
) : UseCase<NorvoNexModel, Any?>(threadExecutor, postExecutionThread) {

    /**
     * The params model goes to saveSettings as it is, and completion or error comes from that
     * call.
     */
    override fun createCompletable(params: NorvoNexModel): io.reactivex.rxjava3.core.Completable {
        return cylaRixRepository.saveSettings(params)
    }
}
