/*
 * Player mode for a hidden player, optionally marked finished and carrying a session duration.
 */
package app.course.details

import org.quasania.presentation.playerModeManager.TrackPlaybackState

internal data class Hidden(
    override val playbackState: TrackPlaybackState? = null,
    val isPlaybackFinished: Boolean = false,
    val sessionDuration: Int = 0
) : PlayerMode(playbackState)
