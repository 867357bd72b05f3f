/*
 * Streams the repository's showCaldeLixDayCompleteCache, skipping values equal to the one just
 * emitted.
 */
package caldelix

import app.threading.ThreadExecutor
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class ObserveUserPreferencesUseCase(
    private val localSettingsRepository: LocalSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, io.reactivex.rxjava3.core.Flowable<*>>(threadExecutor, postExecutionThread, 2) {
    /**
     * Unlike the single-read use case, this stays subscribed for as long as the cache's observe
     * stream keeps emitting, so each later change is delivered.
     */
    override fun createFlowable(NoParams: Void?): io.reactivex.rxjava3.core.Flowable<*> {
        // distinctUntilChanged
        return localSettingsRepository.showCaldeLixDayCompleteCache
            .observe()
            .distinctUntilChanged()
    }
}
