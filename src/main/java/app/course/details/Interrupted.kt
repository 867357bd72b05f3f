/*
 * Player mode entered on interruption. equals compares only playbackState, while hashCode and
 * toString add a fixed false finished flag.
 */
package app.course.details

import org.quasania.presentation.playerModeManager.TrackPlaybackState

internal data class Interrupted(
    override val playbackState: TrackPlaybackState?
) : PlayerMode(playbackState) {
    // An interrupted playback is never reported as finished.
    override fun hashCode(): Int = (playbackState?.hashCode() ?: 0) * 31 + false.hashCode()

    override fun toString(): String = "Interrupted(playbackState=$playbackState, isPlaybackFinished=false)"
}
