/*
 * DurationOptionsState variant holding a TrackPlaybackState, compared by value as a data class.
 */
package app.sleep.experience

import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class NavigateToPlayer(val trackPlaybackState: TrackPlaybackState) : DurationOptionsState()
