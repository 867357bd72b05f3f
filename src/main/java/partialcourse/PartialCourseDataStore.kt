package partialcourse

import app.course3.CourseDataModel
import app.util.optional.Optional
import io.reactivex.rxjava3.core.Flowable

/**
 * The stored partial courses (a course's clips), read by id as the course they are part of.
 */
interface PartialCourseDataStore {
    fun observePartialCourse(id: String): Flowable<Optional<CourseDataModel>>
}
