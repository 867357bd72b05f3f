/*
 * Evicts the cached day-complete flag, then resets the force-unlocked part setting. The reset runs
 * only after eviction completes and is skipped if eviction errors.
 */
package caldelix

import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class EvictIntroDayProgressCache(
    val localSettingsRepository: LocalSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Void?>(
    threadExecutor, postExecutionThread
) {

    public override fun buildCompletable(): Completable {
        return localSettingsRepository.showCaldeLixDayCompleteCache
            .evict()
            .andThen(Completable.fromCallable { localSettingsRepository.resetForceUnlockedICPart() })
    }

}
