/*
 * Streams the sleep talk settings. It reads the repository's settings cache, drops consecutive
 * equal values, and converts each remaining value through the repository's getSettings.
 */
package app.sleep

import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable
import app.scheduling.SchedulerProvider
import app.zenlelor.ZenleLorRepository
import app.sleep.model.ZenleLorSettingsModel as ZenleLorSettings

/**
 * Because distinctUntilChanged runs first, repeated identical cache values never reach
 * getSettings.
 */
class ObserveZenleLorSettingsUseCase(
    private val sleepTalkRepository: ZenleLorRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, ZenleLorSettings>(threadExecutor, postExecutionThread) {
    /**
     * The final map types the settings as the declared output; it does not filter anything.
     */
    override fun createFlowable(params: Void?): Flowable<ZenleLorSettings> =
        sleepTalkRepository.zenleLorSettingsCache.observe()
            .distinctUntilChanged()
            .map { sleepTalkRepository.getSettings(it) }
            .map { it as ZenleLorSettings }
}
