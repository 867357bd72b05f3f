/*
 * Stores the chosen intro day by passing the integer to deferLocalSettingUpdate and returning that
 * Completable unchanged.
 */
package caldelix

import app.threading.ThreadExecutor
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class SelectIntroDayUseCase(
    private val localSettingsRepository: LocalSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Int, io.reactivex.rxjava3.core.Completable>(threadExecutor, postExecutionThread, 1) {
    override fun createCompletable(day: Int): io.reactivex.rxjava3.core.Completable {
        // The day is not range-checked here, so zero or negative values reach the repository as
        // given.
        return localSettingsRepository.deferLocalSettingUpdate(day)
    }
}
