/*
 * Side effect carrying a track playback state for player navigation.
 */
package app.courseview

import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class NavigateToPlayer(val trackPlaybackState: TrackPlaybackState) : BaseSideEffect()
