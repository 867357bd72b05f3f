/*
 * Holds a fade-out state, recording the playback position and volume it began from alongside the
 * present volume.
 */
package app.fade

import app.backgroundaudio3.BackgroundAudioSettings
import state.ContextHelper

data class FadingOut(
  override val context: BackgroundAudioTrackContext,
  override val settings: BackgroundAudioSettings,
  val startedAtPositionMs: Long,
  val startVolume: Float,
  override val currentVolume: Float,
  override val sleepTimerState: FadeFlags,
) : ContextHelper()
