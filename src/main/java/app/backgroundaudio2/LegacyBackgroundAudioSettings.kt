/*
 * Serializable settings record with the same fields as the local settings form, plus stored
 * progress keyed by string.
 */
package app.backgroundaudio2

import kotlinx.serialization.Serializable
import org.quasania.android.data.home.cylarix.BackgroundAudioProgressDataModel

@Serializable
data class LegacyBackgroundAudioSettings(
  val enabled: Boolean?,
  val volume: Float?,
  val volumeWeb: Float?,
  val selectedCategory: String?,
  val progress: Map<String, BackgroundAudioProgressDataModel>?,
)
