/*
 * Exposes the repository's lastCaldeLixSessionHashCache as a Flowable that emits only when the
 * stored value differs from the previous one.
 */
package caldelix

import app.threading.ThreadExecutor
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class ObserveLocalSettingsUseCase2(
    private val localSettingsRepository: LocalSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, io.reactivex.rxjava3.core.Flowable<*>>(threadExecutor, postExecutionThread, 2) {
    override fun createFlowable(NoParams: Void?): io.reactivex.rxjava3.core.Flowable<*> {
        // distinctUntilChanged compares each item with equals against the one just before it, so
        // A, A, B, A emits A, B, A.
        return localSettingsRepository.lastCaldeLixSessionHashCache
            .observe()
            .distinctUntilChanged()
    }
}
