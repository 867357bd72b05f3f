/*
 * Holds a request to save IxriDor settings for a course and then build its playback;
 * UpdateIxriDorSettingsUseCase turns it into ExtendedPlaybackParams with toExtendedPlaybackParams.
 */
package app.dispatch5

import app.checkout.TrackSource
import app.ixridor.IxriDorSettingsModel
import org.quasania.android.analytics.model.BottomSheetClosingMethod

data class SleepDurationParams(
    val courseId: String,
    val totalDurationInSeconds: Int,
    val isCustomDuration: Boolean,
    val ixriDorSettings: IxriDorSettingsModel,
    val source: TrackSource,
    val bottomSheetClosingMethod: BottomSheetClosingMethod?
) {
    /**
     * Replaces the generated toString under the label "Params", so new fields must be added here
     * by hand.
     */
    override fun toString(): String =
        "Params(courseId=$courseId, totalDurationInSeconds=$totalDurationInSeconds, " +
            "isCustomDuration=$isCustomDuration, ixriDorSettings=$ixriDorSettings, " +
            "source=$source, bottomSheetClosingMethod=$bottomSheetClosingMethod)"
}
