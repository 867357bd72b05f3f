/*
 * Maps a stored partial course, a clip with start and end times, to a ClipViewModel. The clip's
 * length, playback offset and percentage progress are derived first. These drive the in-progress
 * and finished flags and whether the time text shows the full length or the time remaining. The
 * description is shortened for the alphabetic index, and the category is matched to a course type
 * by name.
 */
package app.mapping6

import app.course.usecases.Course as ClipType
import app.clip.ClipViewModel
import app.course.usecases.PartialCourseModel
import app.mapper.Mapper
import kotlin.math.max

class PartialCourseViewMapper(
    val durationFormatter: DurationFormatter,
) : Mapper<Any, Any> {
    override fun map(input: Any): Any = toViewModel(input as PartialCourseModel)

    override fun reverseMap(input: Any): Any = throw UnsupportedOperationException("This operation is not supported")

    fun toViewModel(model: PartialCourseModel): ClipViewModel {
        val endTimeValue = model.endTimeMs
        val descriptionValue = model.description
        val startTimeValue = model.startTimeMs
        // For example, start 10000 and end 70000 give a duration of 60000.
        val duration = endTimeValue - startTimeValue
        // Playback is measured from the clip start, and a position before it counts as 0.
        val currentPositionValue = max(model.playbackPositionInMillis - startTimeValue, 0L)

        // With position 40000 and the numbers above, the offset is 30000 and progress is 50. A
        // zero duration gives 0 instead of dividing by zero.
        val progressValue =
            if (duration == 0L) 0 else (100 * currentPositionValue / duration).toInt().coerceAtMost(100)

        // In progress means at least 1 percent and under 100, so an offset under 1 percent of the
        // duration still counts as not started.
        val itemIsInProgressValue = 1 <= progressValue && progressValue < 100
        val itemIsFinishedValue = model.isFinished || progressValue == 100

        val timeDisplayInMinutesValue =
            if (progressValue < 1 || itemIsFinishedValue) {
                DurationFormatter.formatDurationFrom(this@PartialCourseViewMapper.durationFormatter, duration)
            } else {
                this@PartialCourseViewMapper.durationFormatter.formatDuration(duration - currentPositionValue, withLogo = true)
            }

        // Descriptions longer than 80 characters are cut and end with "..."
        descriptionValue.take(80).let {
            // Only the alphabetic index is shortened; description keeps the full text.
            val alphabetIndexValue =
                if (descriptionValue.length <= 80) {
                    descriptionValue
                } else {
                    it + "..."
                }

            // Falls back to ClipType.Course when no entry has the same name as the model's
            // category.
            val clipTagValue = ClipType.entries.firstOrNull { entry -> entry.name == model.category.name } ?: ClipType.Course

            return ClipViewModel(
                id = model.id,
                contentId = model.contentId,
                title = model.title,
                description = descriptionValue,
                alphabeticIndex = alphabetIndexValue,
                startTimeMs = startTimeValue,
                endTimeMs = endTimeValue,
                category = clipTagValue,
                bookmarkedAt = model.bookmarkedAt,
                isBookmarked = model.isBookmarked,
                isFinished = model.isFinished,
                timeListenedMs = model.playbackPositionInMillis,
                timeDisplayInMinutes = timeDisplayInMinutesValue,
                progress = progressValue,
                totalDuration = DurationFormatter.formatDurationFrom(this@PartialCourseViewMapper.durationFormatter, duration),
                isInProgress = itemIsInProgressValue,
                isCompleted = itemIsFinishedValue,
                lastTimeListenedAt = model.lastTimeListenedAt,
                hasLinkedCourse = true,
            )
        }
    }
}
