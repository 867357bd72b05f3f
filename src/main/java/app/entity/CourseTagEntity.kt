/*
 * Links a tag id to a course id under a type string.
 */
package app.entity

data class CourseTagEntity(
    val tagId: String,
    val courseId: String,
    val type: String
)
