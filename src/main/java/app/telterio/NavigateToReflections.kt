/*
 * A TelteRioNavigationEvent that holds one TrackPlaybackState and is compared by value, in the
 * same shape as NavigateToPlayer.
 */
package app.telterio

import org.quasania.presentation.playerModeManager.TrackPlaybackState

internal data class NavigateToReflections(val trackPlaybackState: TrackPlaybackState) :
    TelteRioNavigationEvent()
