/*
 * Emits the user settings while skipping consecutive equal values, so each distinct settings state
 * reaches subscribers once in a row.
 */
package app.settings.usecase

import app.threading.ThreadExecutor
import fw.v_2
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class ObserveLocalSettingsUseCase(
    private val localSettingsRepository: LocalSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, v_2<*>?>(threadExecutor, postExecutionThread, 4) {

    /**
     * The map returns each settings value unchanged, so the emitted values are exactly the
     * repository's settings after deduplication.
     */
    override fun createSingle(params: Void?): v_2<*> =
        localSettingsRepository.userSettings.observe().distinctUntilChanged().t()
            .map { userSettings ->
                userSettings
            }
}
