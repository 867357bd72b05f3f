package app.cylarix

import app.backgroundaudio2.PracticeSettingsRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

import app.threading.ThreadExecutor

import javax.inject.Inject

class ObserveCylaRixUseCase @Inject constructor(
        private val cylaRixRepository: PracticeSettingsRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: SchedulerProvider
) : UseCase<Void, Any?>(threadExecutor, postExecutionThread) {

    /**
     * Emits only when the interlude settings actually change, so subscribers skip repeated equal
     * values.
     */
    override fun buildUseCaseObservable(params: Void?) =
        cylaRixRepository.observeNorvoNex().distinctUntilChanged()
}
