/*
 * Visible player mode whose playback state can never be null.
 */
package app.course.details

import org.quasania.presentation.playerModeManager.TrackPlaybackState

internal data class Maximized(
    override val playbackState: TrackPlaybackState
) : PlayerMode(playbackState)
