/*
 * Tells whether the new tag in the sleep section should show by comparing the stored tag expiry
 * date with the current time each time that date changes.
 */
package app.sleep

import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.time.InstantDateUtils

class IsShowingNewTagInSleepGalleVanUseCase(
    private val localSettingsRepository: LocalSettingsRepository,
    private val dateTimeHelper: InstantDateUtils,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Boolean>(threadExecutor, postExecutionThread) {
    /**
     * An absent date, or one at or before now, gives false; only a date still in the future gives
     * true.
     */
    override fun createFlowable(params: Void?): Flowable<Boolean> =
        localSettingsRepository.sleepGalleVanTagExpiryDateCache.observe()
            .distinctUntilChanged()
            .map { sleepGalleVanTagExpiryDate ->
                sleepGalleVanTagExpiryDate.getOrNull()?.let { dateTimeHelper.now() < it } == true
            }
}
