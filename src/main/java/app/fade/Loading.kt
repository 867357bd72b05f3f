/*
 * State holding the track context and flags, with no settings or volume.
 */
package app.fade

import state.ContextHelper

data class Loading(
  override val context: BackgroundAudioTrackContext,
  override val sleepTimerState: FadeFlags,
) : ContextHelper()
