/*
 * Second visible player mode, also requiring a non-null playback state.
 */
package app.course.details

import org.quasania.presentation.playerModeManager.TrackPlaybackState

internal data class Minimized(
    override val playbackState: TrackPlaybackState
) : PlayerMode(playbackState)
