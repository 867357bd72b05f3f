/*
 * Writes the chosen DarkModeSetting into the repository's darkModeSettingCache as a Completable.
 * Because add is called inside Completable.defer, each subscription writes the value once more.
 */
package app.home.state

import app.threading.ThreadExecutor
import app.localsettings2.LocalSettingsRepository
import app.model.DarkModeSetting
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class SetDarkModeUseCase(
    val localSettingsRepository: LocalSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<DarkModeSetting, Any?>(threadExecutor, postExecutionThread, 1) {
    override fun createCompletable(params: DarkModeSetting): Completable {
        return Completable.defer { localSettingsRepository.darkModeSettingCache.add(params) }
    }
}
