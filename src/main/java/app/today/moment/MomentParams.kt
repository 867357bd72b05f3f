/*
 * Bundles the three nullable inputs that the moment mapper combines: the course, the current track
 * playback state and the instant of today's progress.
 */
package app.today.moment

import course2.CourseModel
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import kotlinx.datetime.Instant

data class MomentParams(
    val moment: CourseModel?,
    val trackPlaybackState: TrackPlaybackState?,
    val momentTodaysProgress: Instant?,
) {
    /**
     * The text is labelled "Params" rather than the class name.
     */
    override fun toString(): String =
        "Params(moment=$moment, trackPlaybackState=$trackPlaybackState, momentTodaysProgress=$momentTodaysProgress)"
}
