/*
 * Holds a course hash and deep-link parameters, which may be null.
 */
package app.invite5

data class CourseInviteModel(
    val courseHash: String,
    val deepLinkParams: Map<String, String>?,
)
