/*
 * Inputs for BuildExtendedCaldeLixMeditationUseCase, whose toString reports the class as Params.
 */
package app.dispatch5

import app.checkout.TrackSource

data class CourseSourceParams2(
    val courseId: String,
    val source: TrackSource
) {
    override fun toString(): String = "Params(courseId=$courseId, source=$source)"
}
