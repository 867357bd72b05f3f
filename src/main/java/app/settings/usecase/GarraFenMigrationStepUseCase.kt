/*
 * Runs one migration step on the user settings for a given step number, reading the current
 * settings and handing them to DailyWisdomMigrationsStepFunction together with the repository.
 */
package app.settings.usecase

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import app.localsettings2.LocalSettingsRepository
import migration.DailyWisdomMigrationsStepFunction
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class GarraFenMigrationStepUseCase(
    private val localSettingsRepository: LocalSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Int, Completable?>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: Int): Completable {
        // Zero or negative step numbers complete at once without observing the settings; for
        // example, params = 0 returns Completable.complete().
        return if (params <= 0) {
            Completable.complete()
        } else {
            localSettingsRepository.userSettings.observe()
                .t()
                .flatMapCompletable(DailyWisdomMigrationsStepFunction(params, localSettingsRepository))
        }
    }
}
