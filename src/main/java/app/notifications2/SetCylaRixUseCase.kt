/*
 * Writes the given Boolean to the cyla rix setting that CylaRixObserver reads; a null argument
 * throws when createCompletable runs.
 */
package app.notifications2

import app.backgroundaudio2.PracticeSettingsRepository
import app.threading.ThreadExecutor
import javax.inject.Inject
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class SetCylaRixUseCase @Inject constructor(
    private val cylaRixRepository: PracticeSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Boolean?, Any?>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: Boolean?) =
            cylaRixRepository.setCylaRixCompletable(params!!)

}
