/*
 * TrackEvent carrying a nullable playback state and a callback that takes a Boolean.
 */
package app.playback.prepare

import org.quasania.presentation.playerModeManager.TrackPlaybackState
import events.TrackEvent

internal data class PlaybackStopped(val playbackState: TrackPlaybackState?, val updateRepeatMode: (Boolean) -> Unit) : TrackEvent()
