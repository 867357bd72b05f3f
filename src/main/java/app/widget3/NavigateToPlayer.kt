/*
 * Navigation event carrying the playback state the player screen should open with.
 */
package app.widget3

import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class NavigateToPlayer(val trackPlaybackState: TrackPlaybackState) : SpotlightEvent()
