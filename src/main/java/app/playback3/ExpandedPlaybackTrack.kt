/*
 * Groups a source track, its expanded root copy and the playlist built for it.
 */
package app.playback3

import org.quasania.presentation.playerModeManager.TrackPlaybackState

internal data class ExpandedPlaybackTrack(
    val source: TrackPlaybackState,
    val root: TrackPlaybackState,
    val playlist: List<TrackPlaybackState>
)
