/*
 * A TimerEvent that asks for the player and carries the playback state to hand over.
 */
package app.meditation.settings

import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class NavigateToPlayer(val trackPlaybackState: TrackPlaybackState) : TimerEvent()
