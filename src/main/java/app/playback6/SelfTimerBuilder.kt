/*
 * Holds a helper for resizing a timer track; the companion function needs no instance.
 */
package app.playback6

import org.quasania.presentation.playerModeManager.TrackPlaybackState
import app.course.details.PartialCourseDetails

class SelfTimerBuilder(
    private val helper: TimerTrackFactory,
) {
    companion object {
        /**
         * Replaces duration, originalDuration and the 0 to newDuration range, keyed by the track's
         * mediaId, name and courseId.
         */
        fun withDuration(
            track: TrackPlaybackState,
            newDuration: Long,
        ): TrackPlaybackState =
            track
                .copy(
                    duration = newDuration,
                    originalDuration = newDuration,
                    partialCourseDetail =
                        PartialCourseDetails(
                            startTimeMs = 0,
                            endTimeMs = newDuration,
                            id = track.mediaId,
                            title = track.trackName,
                            contentId = track.courseDetails.courseId,
                        ),
                )
    }
}
