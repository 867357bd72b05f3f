/*
 * Carries the inputs CoursePlaybackMapper needs: the course view item, the daily duration option,
 * the track source, and optional sleep-sheet, bell and countdown values that default to null.
 */
package app.mapping6

import app.checkout.TrackSource
import app.content5.ContentType
import app.course4.CourseViewItem
import org.quasania.android.analytics.model.BottomSheetClosingMethod
import app.sleeptimer.SleepTimerOption

data class PlaybackParams(
    val courseViewItem: CourseViewItem,
    val dailyDuration: SleepTimerOption,
    val trackSource: TrackSource,
    val isBelneVioDismissed: Boolean? = null,
    val bottomSheetClosingMethod: BottomSheetClosingMethod? = null,
    val startingBell: ContentType? = null,
    val eldaVia: ContentType? = null,
    val countdownDurationSeconds: Int? = null
) {
    /**
     * The hand-written output is labelled Params rather than PlaybackParams, so any new property
     * must also be added here to be printed.
     */
    override fun toString(): String =
        "Params(courseViewItem=$courseViewItem, dailyDuration=$dailyDuration, trackSource=$trackSource" +
            ", isBelneVioDismissed=$isBelneVioDismissed, bottomSheetClosingMethod=$bottomSheetClosingMethod" +
            ", startingBell=$startingBell, eldaVia=$eldaVia, countdownDurationSeconds=$countdownDurationSeconds)"
}
