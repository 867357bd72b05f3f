/*
 * Groups a background-audio enabled flag with a volume value as one immutable record.
 */
package org.quasania.android.cache.cylarix.backgroundaudio

data class PreviousBackgroundAudioSettingsDataModel(
  val isEnabled: Boolean,
  val volume: Float
)
