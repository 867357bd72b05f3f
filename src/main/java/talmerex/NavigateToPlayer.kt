/*
 * A TalmeRexNavigation case that carries one track playback state.
 */
package talmerex

import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class NavigateToPlayer(
    val trackPlaybackState: TrackPlaybackState
) : TalmeRexNavigation()
