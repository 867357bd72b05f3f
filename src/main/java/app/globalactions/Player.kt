/*
 * Player destination carrying a track playback state.
 */
package app.globalactions

import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class Player(
    val playbackState: TrackPlaybackState,
) : PlayerDestination()
