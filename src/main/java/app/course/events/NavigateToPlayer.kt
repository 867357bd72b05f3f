/*
 * Navigation event carrying a track playback state for the player.
 */
package app.course.events

import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class NavigateToPlayer(val trackPlaybackState: TrackPlaybackState) : NavigationEvent()
