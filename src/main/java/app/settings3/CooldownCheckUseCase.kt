/*
 * Decides whether the email prompt is due. It reads the current preferences once and checks the
 * enabled flag and, if a display date is stored, the days since then against the cooldown from
 * CooldownSettingsRepository. The answer is emitted as a Single of Boolean.
 */
package app.settings3

import app.threading.ThreadExecutor
import app.localsettings2.LocalSettingsRepository
import app.model.MyListPreferencesModel
import app.scheduling.SchedulerProvider
import app.time.InstantDateUtils
import app.util.optional.UseCase
import kotlinx.datetime.Clock

class CooldownCheckUseCase(
    val localSettingsRepository: LocalSettingsRepository,
    val dateTimeHelper: InstantDateUtils,
    val cooldownDays: CooldownSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Unit?, Boolean>(threadExecutor, postExecutionThread, 4) {

    override fun createSingle(params: Unit?): io.reactivex.rxjava3.core.Single<*> {
        val settings = localSettingsRepository.observeDistinctMyListPreferences().firstOrError()
        return settings.map { preferences -> isPromptDue(preferences) }
    }

    /**
     * The prompt is due while it is enabled and it was never shown, or was shown at least
     * cooldownDays days ago.
     */
    private fun isPromptDue(preferences: MyListPreferencesModel): Boolean {
        val shownAt = preferences.promptDisplayDate
        // The && stops early when the prompt is disabled, and the null check runs before
        // daysBetween, so a missing date is never passed to it. With cooldownDays 7, a daysBetween
        // result of 6 gives false and 7 gives true.
        return preferences.isEmailPromptEnabled &&
            (shownAt == null || dateTimeHelper.daysBetween(shownAt, Clock.System.now()) >= cooldownDays.cooldownDays)
    }
}
