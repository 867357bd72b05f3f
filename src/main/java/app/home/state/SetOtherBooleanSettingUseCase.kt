/*
 * Writes a Boolean into the repository's isHomeLoadedCache as a Completable. It has the same shape
 * as SetBooleanSettingUseCase and differs only in which repository cache receives the value.
 */
package app.home.state

import app.threading.ThreadExecutor
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class SetOtherBooleanSettingUseCase(
    val localSettingsRepository: LocalSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Boolean, Any?>(threadExecutor, postExecutionThread, 1) {
    /**
     * Stores whether the home screen has loaded; nothing runs until subscription.
     */
    override fun createCompletable(params: Boolean): Completable {
        // Because add is called inside defer, resubscribing to the returned Completable writes the
        // value again.
        return Completable.defer { localSettingsRepository.isHomeLoadedCache.add(params) }
    }
}
