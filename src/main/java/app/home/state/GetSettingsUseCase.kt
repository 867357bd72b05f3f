/*
 * Builds a parameterless Completable by passing a LocalSettingsCallable over the local settings
 * repository to h_2. The 0 given to UseCase goes with this no-argument createCompletable, as 1
 * goes with the parameterised overrides nearby.
 */
package app.home.state

import app.threading.ThreadExecutor
import app.localsettings2.LocalSettingsCallable
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable
import app.rx.completable.h_2

class GetSettingsUseCase(
    val localSettingsRepository: LocalSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 0) {
    override fun createCompletable(): Completable {
        return h_2(LocalSettingsCallable(localSettingsRepository, 0), 0)
    }
}
