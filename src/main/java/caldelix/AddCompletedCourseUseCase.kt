/*
 * Adds the given string to the repository's pendingIc3SessionFinishCache and returns the
 * Completable from that add call unchanged.
 */
package caldelix

import app.threading.ThreadExecutor
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class AddCompletedCourseUseCase(
    private val localSettingsRepository: LocalSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<String, io.reactivex.rxjava3.core.Completable>(threadExecutor, postExecutionThread, 1) {
    override fun createCompletable(params: String): io.reactivex.rxjava3.core.Completable {
        // Params is not checked here, so an empty or repeated string reaches the cache as given.
        return localSettingsRepository.pendingIc3SessionFinishCache.add(params)
    }
}
