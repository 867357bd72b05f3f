/*
 * Navigation event that carries a track playback state.
 */
package widget

import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class NavigateToPlayer(
    val trackPlaybackState: TrackPlaybackState
) : NavigationEvent()
