package app.backgroundaudio

import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem

/** What a playback needs to know to pick its background audio: its length, kind and connectivity. */
data class BackgroundSettings(
    val durationMs: Long,
    val settingsType: BackgroundAudioSettingTypeViewItem,
    val isInternetUnAvailable: Boolean,
)

/** The playback that [BackgroundAudioSettingsUseCase] gives settings for. */
data class BackgroundAudioParams(
    val courseId: String,
    val isSingleMoment: Boolean,
    val isZenleLorEnabled: Boolean,
    val isSelfTimerEnabled: Boolean,
    val isCasting: Boolean,
    val autoPlayAvailable: Boolean,
    val backgroundAudioSettings: BackgroundSettings,
    val isPlaybackSpeedInMomentEnabled: Boolean,
)
