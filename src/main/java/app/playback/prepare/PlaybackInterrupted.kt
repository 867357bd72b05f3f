/*
 * TrackEvent holding a possibly null playback state, and its toString prints that state in data
 * class format.
 */
package app.playback.prepare

import org.quasania.presentation.playerModeManager.TrackPlaybackState
import events.TrackEvent

internal data class PlaybackInterrupted(val playbackState: TrackPlaybackState?) : TrackEvent() {
    override fun toString(): String = "PlaybackInterrupted(playbackState=$playbackState)"
}
