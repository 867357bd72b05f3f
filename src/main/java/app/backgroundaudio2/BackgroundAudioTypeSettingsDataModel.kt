/*
 * Holds one audio type's settings: on or off, volume, and the chosen category's id.
 */
package app.backgroundaudio2

data class BackgroundAudioTypeSettingsDataModel(
  val isEnabled: Boolean,
  val volume: Float,
  val category: String,
)
