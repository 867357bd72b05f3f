/*
 * Turns a stored partial-course row, joined with the user's bookmark, listening and playback
 * state, into a CourseIdentifier. Only the entity-to-model direction builds an object.
 */
package app.mapper7

import app.entity.PartialCourseWithCourseEntity
import app.course4.ContentCategory as CourseCategory
import partialcourse.CourseIdentifier
import app.mapper.EntityMapper2

class EntityModelMapper : EntityMapper2 {
    override fun toEntity(model: Any): Any {
        model as CourseIdentifier
        // The cast runs first, so a wrong argument type raises ClassCastException rather than
        // UnsupportedOperationException.
        throw UnsupportedOperationException("This operation is not supported")
    }

    override fun toModel(entity: Any): Any {
        entity as PartialCourseWithCourseEntity

        val course = entity.partialCourseEntity
        // The value is read from playbackPositionInMillis and passed through without unit
        // conversion.
        val playbackPositionInSeconds = entity.playbackPositionInMillis
        // Only counts as finished when no playback position is stored
        val isFinished = entity.isFinished && playbackPositionInSeconds == 0L

        // isCompletedWithoutPlayback holds only if the entity is finished and the position is
        // exactly 0. For example, finished with 0 gives true, and finished with 15000 gives false.
        return CourseIdentifier(
            id = course.id,
            contentId = course.contentId,
            title = course.title,
            description = course.description,
            startTimeMs = course.startTimeMs,
            endTimeMs = course.endTimeMs,
            category = CourseCategory.fromId(course.category),
            bookmarkedAt = entity.bookmarkedAt,
            lastTimeListenedAt = entity.lastTimeListenedAt,
            isCompletedWithoutPlayback = isFinished,
            playbackPositionInMillis = playbackPositionInSeconds,
            isBookmarked = entity.isBookmarked,
            createdAt = course.createdAt,
        )
    }
}
