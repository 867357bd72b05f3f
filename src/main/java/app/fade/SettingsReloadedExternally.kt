/*
 * State for settings reloaded from outside, with a flag telling whether an interrupted fade-in
 * should go on.
 */
package app.fade

import app.backgroundaudio3.BackgroundAudioSettings
import state.ContextHelper

data class SettingsReloadedExternally(
  override val context: BackgroundAudioTrackContext,
  override val settings: BackgroundAudioSettings,
  override val currentVolume: Float,
  val shouldContinueFadeIn: Boolean,
  override val sleepTimerState: FadeFlags,
) : ContextHelper()
