/*
 * Evicts the cached part-complete flag, then resets the force-unlocked part setting. It works like
 * EvictIntroDayProgressCache but on the part-level cache, and the reset is skipped if eviction
 * fails.
 */
package caldelix

import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class EvictIntroPackCache(
    val localSettingsRepository: LocalSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Void?>(
    threadExecutor,
    postExecutionThread
) {
    public override fun buildCompletable(): Completable {
        return localSettingsRepository.showCaldeLixPartCompleteCache.evict()
            .andThen(Completable.fromCallable { localSettingsRepository.resetForceUnlockedICPart() })
    }
}
