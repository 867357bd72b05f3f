/*
 * Playback state with context, settings, current volume and flags, but no fade target or start
 * point.
 */
package app.fade

import app.backgroundaudio3.BackgroundAudioSettings
import state.ContextHelper

data class Playing(
  override val context: BackgroundAudioTrackContext,
  override val settings: BackgroundAudioSettings,
  override val currentVolume: Float,
  override val sleepTimerState: FadeFlags,
) : ContextHelper()
