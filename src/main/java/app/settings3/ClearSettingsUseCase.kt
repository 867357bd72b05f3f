/*
 * Clears the saved prompt display date. It reads the current preferences once, then writes back a
 * copy with only that date changed, as a Completable run through UseCase.
 */
package app.settings3

import app.threading.ThreadExecutor
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class ClearSettingsUseCase(
    val localSettingsRepository: LocalSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, Unit>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: Void?): io.reactivex.rxjava3.core.Completable {
        // firstOrError takes just the value present now, so the write happens once instead of on
        // every later change; a stream that completes empty fails the Completable.
        val settings = localSettingsRepository.observeDistinctMyListPreferences().firstOrError()
        // The prompt date is cleared; the prompt flag is kept.
        return settings.flatMapCompletable { preferences ->
            localSettingsRepository.deferPreferencesUpdate(preferences.copy(promptDisplayDate = null))
        }
    }
}
