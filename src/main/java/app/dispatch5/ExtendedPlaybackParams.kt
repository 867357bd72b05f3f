/*
 * Carries every setting needed to build extended playback for one course.
 * BuildExtendedTrackPlaybackStateUseCase passes the whole object to both the timer builder and the
 * playback mapper, so a new field is visible to both.
 */
package app.dispatch5

import app.checkout.TrackSource
import app.content5.ContentType
import org.quasania.android.analytics.model.BottomSheetClosingMethod

/**
 * Flattened playback inputs; the two nullable ContentType fields and isBelneVioDismissed can
 * be null.
 */
data class ExtendedPlaybackParams(
    val courseId: String,
    val isCustomDuration: Boolean,
    val totalDurationInSeconds: Int,
    val isEndBellEnabled: Boolean,
    val lastlySelectedEndBell: ContentType?,
    val isCountdownEnabled: Boolean,
    val startingCountdownDurationSeconds: Int,
    val lastlySelectedStartBell: ContentType?,
    val source: TrackSource,
    val isBelneVioDismissed: Boolean?,
    val bottomSheetClosingMethod: BottomSheetClosingMethod?
) {
    /**
     * Replaces the generated toString, labels the output "Params" instead of the class name and
     * lists all eleven fields in declaration order; any new field must be added here by hand.
     */
    override fun toString(): String =
        "Params(courseId=$courseId, isCustomDuration=$isCustomDuration, " +
            "totalDurationInSeconds=$totalDurationInSeconds, isEndBellEnabled=$isEndBellEnabled, " +
            "lastlySelectedEndBell=$lastlySelectedEndBell, isCountdownEnabled=$isCountdownEnabled, " +
            "startingCountdownDurationSeconds=$startingCountdownDurationSeconds, " +
            "lastlySelectedStartBell=$lastlySelectedStartBell, source=$source, " +
            "isBelneVioDismissed=$isBelneVioDismissed, " +
            "bottomSheetClosingMethod=$bottomSheetClosingMethod)"
}
