/*
 * Reads a stored partial course joined with its course into a ClipBookmark. The clip comes from
 * the partial-course mapper and the course from the course view mapper; writing is not supported.
 */
package app.mapper7

import app.bookmark3.BookmarkItem
import app.bookmark3.ClipBookmark
import app.entity.PartialCourseWithCourseEntity
import partialcourse.CourseIdentifier
import app.course3.CourseDataModel
import app.mapper.EntityMapper2
import app.mapping5.DataMapper
import app.entity.CourseViewEntity

class CourseViewMapper(
    private val courseViewEntityMapper: DataMapper<CourseDataModel, CourseViewEntity>,
    private val partialCourseEntityMapper: EntityMapper2,
) : EntityMapper2 {
    override fun toEntity(model: Any): Any {
        model as BookmarkItem
        // The cast runs before the throw, so an argument that is not a BookmarkItem fails with
        // ClassCastException instead.
        throw UnsupportedOperationException("This operation is not supported")
    }

    override fun toModel(entity: Any): Any {
        entity as PartialCourseWithCourseEntity
        return ClipBookmark(
            clip = partialCourseEntityMapper.toModel(entity) as CourseIdentifier,
            course = courseViewEntityMapper.toModel(entity.course),
        )
    }
}
