package app.home2

import org.quasania.presentation.playerModeManager.TrackPlaybackState

/*
---------------------------
Events
---------------------------
*/

data class NavigateToPlayer(
    val trackPlaybackState: TrackPlaybackState,
) : NavigateAction()
