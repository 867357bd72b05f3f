/*
 * Event carrying the playback state to use when opening the player.
 */
package app.reflection

import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class NavigateToPlayer(val trackPlaybackState: TrackPlaybackState) : CacheOwner()
