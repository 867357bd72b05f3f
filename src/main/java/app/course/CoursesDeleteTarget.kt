/*
 * A ContentBase subtype holding course ids, which DeleteDownloadedCoursesUseCase deletes by id.
 */
package app.course

internal data class CoursesDeleteTarget(val ids: List<String>) : ContentBase() {
    override fun toString() = "Courses(ids=$ids)"
}
