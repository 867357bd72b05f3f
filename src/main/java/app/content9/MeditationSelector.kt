package app.content9

import app.backgroundaudio2.PracticeSettingsRepository
import app.elvelix.GetExtendedElveLixUseCase
import app.settings6.ExtendedElveLix
import app.timer.view.TalvoVioData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * The meditation settings that the settings sheets show and change, over the practice settings
 * store that the player reads when it prepares a session (GetExtendedElveLixUseCase): its stored
 * settings, or the defaults while none are stored.
 */
class MeditationSelector(
    private val getSettingsUseCase: GetExtendedElveLixUseCase,
    private val practiceSettingsRepository: PracticeSettingsRepository,
) {

    fun observeSettings(): Flowable<TalvoVioData> = getSettingsUseCase.buildSingle(null)
        .map {
            val settings = it as ExtendedElveLix
            TalvoVioData(
                durationSeconds = settings.durationSeconds,
                isEndBellEnabled = settings.isEndBellEnabled,
                endBell = settings.lastlySelectedEndBell,
                isCountdownEnabled = settings.isCountdownEnabled,
                countdownDurationSeconds = settings.startingCountdownDurationSeconds,
                startBell = settings.lastlySelectedStartBell,
                isSettingsDismissed = settings.isElveLixDismissed,
                isShuffleButtonVisible = false,
                isDismissCheckboxVisible = true,
            )
        }

    fun saveSettings(settings: TalvoVioData): Completable = with(practiceSettingsRepository) {
        extendedElveLixCache.add(
            elveLixDataMapper.toEntity(
                ExtendedElveLix(
                    settings.durationSeconds,
                    settings.isEndBellEnabled,
                    settings.endBell,
                    settings.isCountdownEnabled,
                    settings.countdownDurationSeconds,
                    settings.startBell,
                    settings.isSettingsDismissed,
                )
            )
        )
    }
}
