/*
 * Streams local settings built from the cached onboarding flag, where a missing value counts as
 * not finished.
 */
package app.localsettings

import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

class ObserveLocalSettings(
    private val localSettingsRepository: LocalSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, Flowable<LocalSettings>>(
    threadExecutor,
    postExecutionThread,
) {

    override fun createFlowable(params: Void?): Flowable<LocalSettings> {
        return localSettingsRepository.isOnboardingFinishedCache
            .observe()
            .map { 
                // A missing value and a stored false both become isOnboardingFinished = false.
                LocalSettings(isOnboardingFinished = it.getOrNull() ?: false)
            }
            .distinctUntilChanged()
    }
}
