/*
 * Navigation action carrying the playback state the player starts from.
 */
package app.widget.tab

import org.quasania.presentation.playerModeManager.TrackPlaybackState

internal data class NavigateToPlayer(val trackPlaybackState: TrackPlaybackState) : NavigationAction()
