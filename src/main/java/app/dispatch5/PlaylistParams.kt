/*
 * Names a playlist and the course to start from, plus the track source and the optional closing
 * method.
 */
package app.dispatch5

import app.checkout.TrackSource
import org.quasania.android.analytics.model.BottomSheetClosingMethod

data class PlaylistParams(val playlistId: String, val startCourseId: String, val source: TrackSource, val bottomSheetClosingMethod: BottomSheetClosingMethod?) {
    /**
     * Prints under the label "Params" with all four fields.
     */
    override fun toString(): String =
        "Params(playlistId=$playlistId, startCourseId=$startCourseId, source=$source, " +
            "bottomSheetClosingMethod=$bottomSheetClosingMethod)"
}
