/*
 * Stores whether onboarding is finished in the local settings cache.
 */
package app.localsettings

import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class SaveLocalSetting(
    private val localSettingsRepository: LocalSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Boolean, Completable>(
    threadExecutor,
    postExecutionThread,
) {

    override fun createCompletable(params: Boolean): Completable {
        // defer makes the write happen on each subscription rather than when createCompletable is
        // called, so an unsubscribed result changes nothing.
        return Completable.defer {
            localSettingsRepository.isOnboardingFinishedCache.add(params)
        }
    }
}
