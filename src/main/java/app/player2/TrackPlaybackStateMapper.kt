/*
 * Builds a recently-played record from a TrackPlaybackState, or returns null when no progress type
 * maps. It chooses a content id and player type, adjusts the elapsed position by playback mode,
 * converts milliseconds to whole seconds and stamps a finish time. Mapping runs one way only,
 * since reverseMap always throws.
 */
package app.player2

import app.serialization.AddRecentlyPlayedModel
import app.serialization.PlayerType2
import app.serialization.ProgressType
import course2.CourseType
import java.util.concurrent.TimeUnit
import app.mapper.Mapper
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import app.course.details.CourseDetails as CourseDetails2
import app.course.details.PartialCourseDetails
import org.quasania.presentation.playerModeManager.TrackPlaybackState

class TrackPlaybackStateMapper(
    val typeProgressMapper: Mapper<TrackPlaybackState, ProgressType?>,
    val upNextSourceDomainMapper: Mapper<TrackPlaybackState, String?>
) :
    Mapper<TrackPlaybackState, AddRecentlyPlayedModel?> {
    override fun map(viewModel: TrackPlaybackState): AddRecentlyPlayedModel? {
        // A null progress type ends mapping before the up-next source mapper is called.
        val typeProgress: ProgressType = typeProgressMapper.map(viewModel) ?: return null
        val selfTimerDetails = viewModel.selfTimerDetails
        val courseDetails: CourseDetails2 = viewModel.courseDetails
        val partialDetails: PartialCourseDetails? = viewModel.partialCourseDetail
        var elapsedTime: Long = viewModel.position
        val id: String
        // Id priority: the self-timer marker first, then the partial course id when present and
        // flagged, else the course id.
        if (selfTimerDetails.isSelfTimer) {
            id = "SELFTIMER"
        } else {
            if ((partialDetails != null) && viewModel.hasPartialCourse()) {
                id = partialDetails.id
            } else {
                id = courseDetails.courseId
            }
        }
        // Reflection outranks sleep, which outranks standard, when several flags are set.
        val playerType = if (viewModel.reflectionDetails.isActive) PlayerType2.Reflection
        else if (viewModel.isSleepActive()) PlayerType2.Sleep
        else PlayerType2.Standard
        // Self-timer sessions keep the raw position
        if (!viewModel.selfTimerDetails.isSelfTimer) {
            // For auto-play, a position below total duration reports getElapsedTime(), otherwise
            // 0, e.g. a position equal to total duration resets progress.
            if (viewModel.isEligibleForAutoPlay()) {
                elapsedTime =
                    (if (elapsedTime < (viewModel.getTotalDuration()))
                        viewModel.getElapsedTime() else 0
                            )
            } else if (viewModel.hasSelfTimer() && !viewModel.dailyDetails.isDaily) {
                elapsedTime = 0
            } else if (viewModel.hasPartialCourse()) {
                // Partial courses are offset by their start, e.g. position 30000 ms with start
                // 60000 ms gives 90000 ms.
                elapsedTime += partialDetails?.startTimeMs ?: 0L
            }
        }
        val timestamp: Instant? = viewModel.sessionDetails.finishedAt
        // Rebuilds the finish time at millisecond precision, falling back to the current time when
        // the session has none.
        val instant4: Instant = timestamp
            ?.let { Instant.fromEpochMilliseconds(it.toEpochMilliseconds()) }
            ?: Clock.System.now()
        // Truncates to whole seconds, e.g. 90999 ms gives 90.
        val elapsedTimeSeconds: Int =
            TimeUnit.MILLISECONDS.toSeconds(elapsedTime).toInt()
        val durationSeconds: Int =
            TimeUnit.MILLISECONDS.toSeconds(viewModel.duration).toInt()
        val completedProgress: Int = viewModel.getMaxPosition()
        val sourceId: String? = upNextSourceDomainMapper.map(viewModel)
        return AddRecentlyPlayedModel(
            contentId = id,
            playbackProgressSeconds = elapsedTimeSeconds,
            sessionDurationSeconds = durationSeconds,
            finishedAt = instant4,
            progressType = typeProgress,
            playerType = playerType,
            playbackDurationInSeconds = completedProgress,
            playbackSourceId = sourceId,
            courseType = CourseType.fromId(courseDetails.type.id),
            playerSessionId = viewModel.playerSessionId
        )
    }

    override fun reverseMap(to: AddRecentlyPlayedModel?): TrackPlaybackState {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
