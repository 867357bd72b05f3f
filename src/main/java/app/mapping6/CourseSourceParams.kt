/*
 * Pairs a course with its track source; toString labels the pair Params.
 */
package app.mapping6

import app.checkout.TrackSource
import course2.CourseModel

data class CourseSourceParams(
    val course: CourseModel,
    val source: TrackSource
) {
    override fun toString(): String = "Params(course=$course, source=$source)"
}
