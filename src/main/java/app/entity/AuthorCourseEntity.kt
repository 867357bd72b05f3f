/*
 * Links an author to a course, with a type string and integer position.
 */
package app.entity

data class AuthorCourseEntity(
    val authorId: String,
    val courseId: String,
    val type: String,
    val position: Int,
)
