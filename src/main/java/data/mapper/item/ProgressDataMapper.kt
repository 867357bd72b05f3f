/*
 * Turns a stored bookmark or tracked-time entry into its BookmarkedItem view, passing courses and
 * clips to the two injected mappers; the reverse direction is not supported.
 */
package data.mapper.item

import app.bookmark2.BookmarkedItem
import app.bookmark2.ClipWithCourse
import app.bookmark2.CourseItem
import app.bookmark2.TimeContentModel
import app.bookmark3.BookmarkItem
import app.bookmark3.ClipBookmark
import app.bookmark3.CourseBookmark
import app.bookmark3.TimeTrackedEvent
import app.course.usecases.PartialCourseModel
import app.mapping5.DataMapper
import course2.CourseModel

class ProgressDataMapper(
    private val courseDataMapper: DataMapper,
    private val partialCourseDataMapper: DataMapper
) : DataMapper<Any, Any> {
    override fun toModel(input: Any): BookmarkedItem {
        input as BookmarkItem
        return when (input) {
            is CourseBookmark -> CourseItem(
                courseModel = courseDataMapper.toModel(input.course) as CourseModel
            )

            is ClipBookmark -> ClipWithCourse(
                clipModel = partialCourseDataMapper.toModel(input.clip) as PartialCourseModel,
                courseModel = courseDataMapper.toModel(input.course) as CourseModel
            )

            is TimeTrackedEvent -> {
                // Widened to Long before multiplying, so large second counts don't overflow Int;
                // 90 seconds gives 90000 milliseconds.
                TimeContentModel(timeInMillis = input.seconds.toLong() * 1000)
            }
        }
    }

    override fun toEntity(input: Any): BookmarkItem {
        // The cast runs first, so an input that is not a BookmarkedItem fails with
        // ClassCastException before the unsupported-operation error.
        input as BookmarkedItem
        throw UnsupportedOperationException("This operation is not supported")
    }
}
