/*
 * Navigation event carrying one TrackPlaybackState value for its handler.
 */
package app.dorlenix

import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class NavigateToPlayer(val trackPlaybackState: TrackPlaybackState) : NavigationEvent()
