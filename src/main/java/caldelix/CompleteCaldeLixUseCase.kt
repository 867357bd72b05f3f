/*
 * Looks up a pack by the string id with getPackById and maps each part it yields through a
 * CaldeLixResultHandler built with this use case, the id and 0; the handler can reach the public
 * repository and day-index fields through this instance.
 */
package caldelix

import app.threading.ThreadExecutor
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class CompleteCaldeLixUseCase(
    val localSettingsRepository: LocalSettingsRepository,
    private val getCaldeLixPartCompleteIndexUseCase: GetIntroPackByIdUseCase,
    val getCaldeLixDayCompleteIndexUseCase: GetIntroPackMappedUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<String, io.reactivex.rxjava3.core.Completable>(threadExecutor, postExecutionThread, 1) {
    /**
     * If the handler returns something other than a Completable, the cast throws
     * ClassCastException inside the mapper, and flatMapCompletable reports it as an error.
     */
    override fun createCompletable(params: String): io.reactivex.rxjava3.core.Completable {
        // flatMapCompletable over the looked-up part index; with no part, the day index is looked up
        return getCaldeLixPartCompleteIndexUseCase.getPackById(params).flatMapCompletable() { part ->
            CaldeLixResultHandler(this, params, 0).invoke(part) as io.reactivex.rxjava3.core.Completable
        }
    }
}
