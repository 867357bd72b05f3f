/*
 * Bundles the course to map with the inputs that adjust its list item: reminder duration, live
 * playback state and an experiment flag.
 */
package app.mapping6

import app.serialization.ReminderDuration
import course2.CourseModel
import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class CourseDomainMapperParams(
    val course: CourseModel,
    val dailyType: ReminderDuration = ReminderDuration.None,
    val trackPlaybackState: TrackPlaybackState? = null,
    val isIc3Experiment: Boolean = false
)
