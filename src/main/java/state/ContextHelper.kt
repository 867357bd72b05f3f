package state

import app.backgroundaudio3.BackgroundAudioSettings
import app.fade.BackgroundAudioTrackContext
import app.fade.FadeFlags

/**
 * The background audio fade's state (app.fade's Idle, Loading, Playing, FadingIn, FadingOut, ...): each state
 * carries the track context, settings and volume it has, null where it has none yet.
 */
abstract class ContextHelper {
  open val context: BackgroundAudioTrackContext? get() = null
  open val settings: BackgroundAudioSettings? get() = null
  open val currentVolume: Float? get() = null

  /** The volume the state reports: its current volume unless the state says otherwise. */
  open val volume: Float? get() = currentVolume
  abstract val sleepTimerState: FadeFlags
}
