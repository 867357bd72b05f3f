/*
 * Side effect carrying the playback state the player should open with.
 */
package app.garrafen

import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class NavigateToPlayer(val trackPlaybackState: TrackPlaybackState) : PlayActionSideEffect()
