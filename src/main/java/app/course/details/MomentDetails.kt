/*
 * Moment flag with optional token and name; defaults to not a moment.
 */
package app.course.details

data class MomentDetails(
    val isMoment: Boolean = false,
    val momentToken: String? = null,
    val customName: String? = null,
)
