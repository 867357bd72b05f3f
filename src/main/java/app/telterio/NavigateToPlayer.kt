/*
 * A TelteRioNavigationEvent that holds one TrackPlaybackState and is compared by value.
 */
package app.telterio

import org.quasania.presentation.playerModeManager.TrackPlaybackState

internal data class NavigateToPlayer(val trackPlaybackState: TrackPlaybackState) :
    TelteRioNavigationEvent()
