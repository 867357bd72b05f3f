/*
 * Input to ResumeLabelMapper describing playback state; toString labels the value as Params rather
 * than with the class name.
 */
package app.mapping6

import org.quasania.presentation.playerModeManager.TrackPlaybackState

public data class PlaybackParams(
    public val trackPlaybackState: TrackPlaybackState?,
    public val isCurrentlyPlaying: Boolean,
    public val isStarted: Boolean
) {
    override fun toString(): String =
        "Params(trackPlaybackState=$trackPlaybackState, isCurrentlyPlaying=$isCurrentlyPlaying, isStarted=$isStarted)"
}
