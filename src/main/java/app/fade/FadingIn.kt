/*
 * Holds a fade-in state: the volume reached so far and the volume aimed for, plus track context,
 * settings and flags.
 */
package app.fade

import app.backgroundaudio3.BackgroundAudioSettings
import state.ContextHelper

data class FadingIn(
  override val context: BackgroundAudioTrackContext,
  override val settings: BackgroundAudioSettings,
  override val currentVolume: Float,
  val targetVolume: Float,
  override val sleepTimerState: FadeFlags,
) : ContextHelper() {

  /**
   * This shorter constructor sets both flags false, so a caller that omits them gets a fresh
   * FadeFlags.
   */
  constructor(
    context: BackgroundAudioTrackContext,
    settings: BackgroundAudioSettings,
    currentVolume: Float,
    targetVolume: Float,
  ) : this(
    context = context,
    settings = settings,
    currentVolume = currentVolume,
    targetVolume = targetVolume,
    sleepTimerState = FadeFlags(false, false),
  )
}
