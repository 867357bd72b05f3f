/*
 * Holds a course id, its track source and an optional bottom sheet closing method.
 */
package app.dispatch5

import org.quasania.android.analytics.model.BottomSheetClosingMethod
import app.checkout.TrackSource

data class CourseSourceClosingParams(
    val courseId: String,
    val source: TrackSource,
    val bottomSheetClosingMethod: BottomSheetClosingMethod?
) {
    /**
     * Output is labelled Params.
     */
    override fun toString(): String =
        "Params(courseId=$courseId, source=$source, bottomSheetClosingMethod=$bottomSheetClosingMethod)"
}
