/*
 * Resets a pack's progress by id. When a force-unlocked part number is given, it first runs the
 * deferred local-setting update with that number.
 */
package caldelix

import app.content2.PackContentRepository
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class ResetCaldeLixProgress(
    val contentRepository: PackContentRepository,
    val localSettingsRepository: LocalSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<CaldeLixDayParams, String>(
    threadExecutor,
    postExecutionThread,
) {

    override fun createCompletable(params: CaldeLixDayParams): Completable {
        // A null part number gives an already-complete Completable, so the update is skipped and
        // the reset still runs.
        val resetCacheComparisonCompletable =
            params.forceUnlockedPartNumber?.let(localSettingsRepository::deferLocalSettingUpdate)
                ?: Completable.complete()
        return resetCacheComparisonCompletable
            .andThen(contentRepository.resetProgress(params.id))
    }

}
