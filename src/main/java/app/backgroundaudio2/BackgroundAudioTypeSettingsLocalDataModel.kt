/*
 * Serializable stored form of an audio type's settings, with a separate web volume; every field
 * may be null.
 */
package app.backgroundaudio2

import kotlinx.serialization.Serializable

@Serializable
data class BackgroundAudioTypeSettingsLocalDataModel(
  val enabled: Boolean?,
  val volume: Float?,
  val volumeWeb: Float?,
  val selectedCategory: String?,
)
