/*
 * Widget navigation command that carries a playback state, issued once a course has loaded.
 */
package app.widget

import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class NavigateToPlayer(val trackPlaybackState: TrackPlaybackState) : WidgetDomainCommand()
