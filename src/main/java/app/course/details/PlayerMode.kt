package app.course.details

import org.quasania.presentation.playerModeManager.TrackPlaybackState

/**
 * How the player shows: [Hidden], [Minimized], [Maximized] or [Interrupted], each with the track it
 * holds, if any.
 */
sealed class PlayerMode(open val playbackState: TrackPlaybackState?) {
    /** The name most callers read [playbackState] under. */
    val trackPlaybackState: TrackPlaybackState?
        get() = playbackState
}
