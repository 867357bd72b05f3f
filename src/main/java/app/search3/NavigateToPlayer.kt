/*
 * A navigation event that carries a TrackPlaybackState, compared by value.
 */
package app.search3

import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class NavigateToPlayer(val trackPlaybackState: TrackPlaybackState) : NavigationEvent()
