/*
 * Gives callers the repository's stream of the combined settings model and drops each emission
 * that equals the one before it.
 */
package app.cylarix

import app.backgroundaudio2.PracticeSettingsRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
import settings.NorvoNexModel

import app.threading.ThreadExecutor

import javax.inject.Inject

class ObserveCylaRixUseCase @Inject constructor(
        private val cylaRixRepository: PracticeSettingsRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: SchedulerProvider
) : UseCase<Void?, NorvoNexModel>(threadExecutor, postExecutionThread) {

    /**
     * The params are unused. Repeated equal models are suppressed, so A, A, B emits A, B.
     */
    override fun createFlowable(params: Void?): Flowable<NorvoNexModel> =
        cylaRixRepository.observeNorvoNex().distinctUntilChanged()
}
