/*
 * Pairs a course id with its source; toString prints it as Params.
 */
package app.dispatch5

import app.checkout.TrackSource

data class CourseSourceParams(val courseId: String, val source: TrackSource) {
    override fun toString(): String = "Params(courseId=$courseId, source=$source)"
}
