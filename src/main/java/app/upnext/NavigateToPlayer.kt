/*
 * Navigation action that carries the playback state the view model built for playback.
 */
package app.upnext

import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class NavigateToPlayer(val trackPlaybackState: TrackPlaybackState) : NavigationAction()
