/*
 * Input to PlaybackProgressMapper: the track state, position and duration, whether the user is
 * dragging the seek bar, and whether a connection exists. toString labels it Params.
 */
package app.player.presentation

import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class PlaybackParams(
    val trackPlaybackState: TrackPlaybackState,
    val position: Long,
    val duration: Long,
    val isUserDragging: Boolean,
    val isConnected: Boolean,
) {
    override fun toString(): String =
        "Params(trackPlaybackState=$trackPlaybackState, position=$position, duration=$duration, " +
            "isUserDragging=$isUserDragging, isConnected=$isConnected)"
}
