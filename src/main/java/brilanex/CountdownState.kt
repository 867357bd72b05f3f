/*
 * A timer-screen state holding the unmapped playback state and its background; toString labels it
 * Countdown.
 */
package brilanex

import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class CountdownState(
    val playbackState: TrackPlaybackState,
    val backgroundType: ItemType,
) : PackDataStore() {
    override fun toString(): String =
        "Countdown(playbackState=" + playbackState + ", backgroundType=" + backgroundType + ")"
}
