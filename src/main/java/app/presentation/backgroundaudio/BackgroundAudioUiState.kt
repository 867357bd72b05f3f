package app.presentation.backgroundaudio

import backgroundaudio2.BackgroundAudioTypeSettingsViewItem
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem

/** The background sound sheet once its settings are loaded. */
class BackgroundAudioUiState(val viewItem: BackgroundAudioSettingsViewItem)

/** The tab shown ([selectedType]) and its settings. */
data class BackgroundAudioSettingsViewItem(
    val selectedType: BackgroundAudioSettingTypeViewItem,
    val selectedSettings: BackgroundAudioTypeSettingsViewItem,
)
