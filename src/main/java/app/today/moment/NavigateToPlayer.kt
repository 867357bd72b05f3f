/*
 * Navigation event carrying the playback state to open the player with.
 */
package app.today.moment

import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class NavigateToPlayer(val trackPlaybackState: TrackPlaybackState) : NavigationEvent()
