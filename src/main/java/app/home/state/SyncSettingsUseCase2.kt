/*
 * Keeps the local settings in step with the remote. It first runs the remote sync for an observed
 * user who has local settings, then watches the repository's pending-sync flag. Each new flag
 * value switches to the delayed local settings, and those settings are saved to the user and
 * re-emitted. SettingsFunction holds the three steps, and each step gets this instance so it can
 * reach the repositories and use cases.
 */
package app.home.state

import app.content6.ReflectionFunctionAdapter
import app.threading.ThreadExecutor
import app.experiment3.ExperimentSelectors
import app.lambdas3.UserProgressRepository
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import ww.k_2

class SyncSettingsUseCase2(
    val userRepository: UserProgressRepository,
    val localSettingsRepository: LocalSettingsRepository,
    val synchronizeLocalSettingsWithRemoteUseCase: SyncSettingsUseCase,
    val getLocalSettingsUseCase: ObserveHomeStateUseCase,
    val threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 2) {
    override fun createFlowable(params: Void?): Flowable<*> {
        val userSingle = userRepository.observeUserData().filter(ReflectionFunctionAdapter(ExperimentSelectors(6), 13)).t()
        val syncIfNeeded: Completable = userSingle.flatMapCompletable(ReflectionFunctionAdapter(SettingsFunction(this, 0), 14))
        val syncOnExecutor = syncIfNeeded.observeOn(k_2(threadExecutor))
        // distinctUntilChanged means a repeated true does not restart the delay. switchMap cancels
        // the running inner stream on a change: true followed by false within 10 seconds drops the
        // pending settings.
        val localSettings = localSettingsRepository.settingsPendingSync.observe().distinctUntilChanged()
            .switchMap(ReflectionFunctionAdapter(SettingsFunction(this, 1), 15))
            .switchMap(ReflectionFunctionAdapter(SettingsFunction(this, 2), 16))
        // The flag is observed only after the sync completes, so a sync error ends the stream
        // before any settings are emitted.
        return syncOnExecutor.andThen(localSettings)
    }
}
