/*
 * Serialized record of both audio types' settings plus an optional progress map keyed by category
 * id. The fixed SerialName keeps the stored type name independent of this package.
 */
package app.backgroundaudio2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.quasania.android.data.home.cylarix.BackgroundAudioProgressDataModel

@Serializable
@SerialName("org.quasania.android.data.home.cylarix.BackgroundAudioPreferencesLocalDataModel")
data class BackgroundAudioPreferencesLocalDataModel(
  val general: BackgroundAudioTypeSettingsLocalDataModel,

  val practice: BackgroundAudioTypeSettingsLocalDataModel,

  val progress: Map<String, BackgroundAudioProgressDataModel>?
)
