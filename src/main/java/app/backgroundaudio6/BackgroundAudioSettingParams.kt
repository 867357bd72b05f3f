/*
 * Bundles a background-audio setting type with its settings model as one use-case argument.
 */
package app.backgroundaudio6

import app.backgroundaudio4.BackgroundAudioTypeSettingsModel
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem

class BackgroundAudioSettingParams(
  val type: BackgroundAudioSettingTypeViewItem,
  val backgroundAudio: BackgroundAudioTypeSettingsModel,
)
