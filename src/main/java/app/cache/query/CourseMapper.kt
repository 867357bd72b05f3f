/*
 * Turns a held course list into a one-argument function that merges those courses with given pack
 * course ids; a null list throws.
 */
package app.cache.query

internal class CourseMapper(
    private val owner: CourseRepository,
    private val courses: List<Any?>?,
    private val kind: Int,
) : (List<Any?>) -> Any? {
    override fun invoke(packCourses: List<Any?>): Any? {
        return CourseRepository.mergeCourseEntities(
            items = courses!!,
            packCourseServerIds = packCourses,
        )
    }
}
