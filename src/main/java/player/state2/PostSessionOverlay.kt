/*
 * Player event that carries the playback state and whether to navigate to update the custom name.
 */
package player.state2

import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class PostSessionOverlay(
    val playbackState: TrackPlaybackState,
    val shouldNavigateToUpdateCustomName: Boolean
) : PlayerEvent()
