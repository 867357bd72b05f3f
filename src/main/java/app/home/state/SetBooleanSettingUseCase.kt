/*
 * Writes a Boolean into the repository's isFirstMediaStartedCache as a Completable. The 1 given to
 * UseCase goes with the createCompletable(params) override, as in the other setting use cases
 * here.
 */
package app.home.state

import app.threading.ThreadExecutor
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class SetBooleanSettingUseCase(
    val localSettingsRepository: LocalSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Boolean, Any?>(threadExecutor, postExecutionThread, 1) {
    /**
     * Stores whether the first media was started; nothing runs until subscription.
     */
    override fun createCompletable(params: Boolean): Completable {
        // Because add is called inside defer, each new subscription calls add again with the same
        // value.
        return Completable.defer { localSettingsRepository.isFirstMediaStartedCache.add(params) }
    }
}
