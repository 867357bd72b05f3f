/*
 * Evicts pendingIc3SessionFinishCache from local settings as a parameterless Completable use case
 * and touches no other setting. Errors from eviction pass straight to the subscriber.
 */
package caldelix

import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class EvictLocalSettingsCache(
    val localSettingsRepository: LocalSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Void?>(
    threadExecutor, postExecutionThread
) {

    public override fun buildCompletable(): Completable {
        return localSettingsRepository.pendingIc3SessionFinishCache.evict()
    }

}
