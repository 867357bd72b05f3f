/*
 * Reads the pending session-finish cache once: the cache is observed, and the Single takes the
 * first value, so later changes are not delivered.
 */
package caldelix

import app.threading.ThreadExecutor
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class GetCompletedCoursesUseCase(
    private val localSettingsRepository: LocalSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, io.reactivex.rxjava3.core.Single<*>>(threadExecutor, postExecutionThread, 4) {
    /**
     * The NoParams argument is ignored; if the observed stream completes before emitting,
     * firstOrError fails the Single with NoSuchElementException.
     */
    override fun createSingle(NoParams: Void?): io.reactivex.rxjava3.core.Single<*> {
        // distinctUntilChanged, then firstOrError
        return localSettingsRepository.pendingIc3SessionFinishCache
            .observe()
            .distinctUntilChanged()
            .firstOrError()
    }
}
