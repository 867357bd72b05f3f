package app.profilestats

import app.localsettings2.LocalSettingsRepository
import io.reactivex.rxjava3.core.Flowable
import profile.ProfileStatsModel

/**
 * Observes whether the profile shows its total and practice minutes abbreviated, as the device's
 * local settings hold them; a flag the user never set counts as not abbreviated.
 */
class ProfileStatsSettingsUseCase(private val localSettingsRepository: LocalSettingsRepository) {

    fun observe(params: Void?): Flowable<ProfileStatsModel> =
        localSettingsRepository.observeAbbreviatedUserStats().map { stats ->
            ProfileStatsModel(
                stats.isTotalMinutesAbbreviated.getOrNull() ?: false,
                stats.isPracticeMinutesAbbreviated.getOrNull() ?: false,
            )
        }
}
