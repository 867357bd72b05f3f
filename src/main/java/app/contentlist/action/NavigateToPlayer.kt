/*
 * A content event that opens the player for the given playback state.
 */
package app.contentlist.action

import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class NavigateToPlayer(val trackPlaybackState: TrackPlaybackState) : ContentEvent()
