/*
 * Turns a stored playback history row, joined with its course, into a PlaybackHistoryItem; the
 * reverse direction is not supported. Self-timer rows are built from timer settings alone. Rows
 * without a course are logged and dropped as null. All other rows become course content, or
 * partial course content when a partial course entity is attached.
 */
package playback.mapper

import app.audio.AudioContentType
import app.cache.history.PlaybackHistoryWithCourse
import app.content.CourseContent
import app.content.PartialCourseContent
import app.content.SelfTimerContent
import app.history.PlaybackHistoryItem
import app.mapping5.EntityMapper
import app.mapper.PartialCourseEntityMapper
import app.partialcourse.PartialCourse
import java.util.concurrent.TimeUnit
import app.log.c_2

public class PlaybackHistoryMapper(private val partialCourseEntityMapper: PartialCourseEntityMapper) :
    EntityMapper<PlaybackHistoryItem, PlaybackHistoryWithCourse> {
    override fun toEntity(model: PlaybackHistoryItem): PlaybackHistoryWithCourse =
        throw UnsupportedOperationException("This operation is not supported")

    override fun toModel(entity: PlaybackHistoryWithCourse): PlaybackHistoryItem? {
        val history = entity.history
        val course = entity.course
        // A null track throws NullPointerException here, before any type check.
        val track = history.track!!
        val id = history.id
        val lastPlayedAt = track.lastPlayedAt
        // Seconds become milliseconds, so 90 becomes 90000; a missing duration stays null.
        val durationMs = track.durationSeconds?.let { TimeUnit.SECONDS.toMillis(it.toLong()) }

        // This check comes before the course check, so self-timer rows are kept even without a
        // course.
        if (track.type == AudioContentType.SELFTIMER.type) {
            return PlaybackHistoryItem(id, SelfTimerContent(track.timerSettings), lastPlayedAt, durationMs)
        }
        if (course == null) {
            c_2.a.k("Playback history row $id has no course for ${history.courseId}")
            return null
        }

        val partialCourseEntity = history.partialCourse
        val progress = history.progress
        var partialCourse: PartialCourse? = null
        if (partialCourseEntity != null) {
            // Without progress, position is 0 and isCompleted is false.
            val position = progress?.position ?: 0L
            // Finished sessions whose position was reset count as completed
            val isCompleted = progress != null && progress.isCompleted && position == 0L
            // Values from the history row override the mapped entity's favorite flag, completion,
            // position and update time. An isFavorite of null counts as false.
            partialCourse =
                (partialCourseEntityMapper.toModel(partialCourseEntity) as PartialCourse).copy(
                    isFavorite = history.isFavorite == true,
                    isCompleted = isCompleted,
                    position = position,
                    updatedAt = progress?.updatedAt,
                )
        }
        return PlaybackHistoryItem(
            id,
            if (partialCourse != null) PartialCourseContent(partialCourse, course) else CourseContent(course),
            lastPlayedAt,
            durationMs,
        )
    }
}
