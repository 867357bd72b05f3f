/*
 * Pairs the current user settings with the current my-list preferences, so subscribers receive
 * both values together and get a new pair whenever either source changes.
 */
package app.settings.usecase

import app.threading.ThreadExecutor
import fw.g_2
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class CombineLocalSettingsUseCase(
    private val localSettingsRepository: LocalSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, g_2<*>?>(threadExecutor, postExecutionThread, 2) {

    /**
     * distinctUntilChanged on the user settings keeps an equal settings value, emitted again, from
     * producing a new pair.
     */
    override fun createFlowable(params: Void?): g_2<*> {
        return g_2.combineLatest(
            localSettingsRepository.userSettings.observe().distinctUntilChanged(),
            localSettingsRepository.observeDistinctMyListPreferences(),
            { userSettings, myListPreferences -> Pair(userSettings, myListPreferences) }
        )
    }
}
