/*
 * Applies a SettingsUpdate to the saved preferences. It reads the current MyListPreferencesModel
 * once, builds a new model with updated, and writes it back through deferPreferencesUpdate as a
 * Completable. Each branch of updated builds a fresh model from two arguments instead of copying
 * the old one.
 */
package app.settings3

import app.threading.ThreadExecutor
import app.localsettings2.LocalSettingsRepository
import app.model.MyListPreferencesModel
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class UpdateSettingsUseCase(
    val localSettingsRepository: LocalSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<SettingsUpdate, Unit>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: SettingsUpdate): io.reactivex.rxjava3.core.Completable {
        return localSettingsRepository
            .observeDistinctMyListPreferences()
            .firstOrError()
            .flatMapCompletable { preferences ->
                localSettingsRepository.deferPreferencesUpdate(updated(params, preferences))
            }
    }

    /**
     * This when is an expression with no else, so any new SettingsUpdate case needs its own branch
     * here before the code compiles.
     */
    private fun updated(update: SettingsUpdate, preferences: MyListPreferencesModel): MyListPreferencesModel =
        when (update) {
            // A prompt already shown is turned off with its date kept; one never shown is turned
            // on from now.
            KeepDateUpdate -> if (preferences.promptDisplayDate != null) {
                MyListPreferencesModel(false, preferences.promptDisplayDate)
            } else {
                MyListPreferencesModel(true, Clock.System.now())
            }
            // The date stored is epoch millisecond 0, not null. That means a later KeepDateUpdate
            // sees a non-null promptDisplayDate and takes the first branch, keeping that date.
            ResetDateUpdate -> MyListPreferencesModel(false, Instant.fromEpochMilliseconds(0L))
        }
}
