/*
 * Inputs for one WeekItemMapper card; WeekLoadingMapper sets both week flags from the offset.
 */
package app.reducer

import app.calendar2.CalendarWeekResult
import f10.r_2
import app.weekly.WeeklyPlaybackEntryModel

data class Params(
    val entry: WeeklyPlaybackEntryModel,
    val weekStartDate: r_2,
    val isCurrentWeek: Boolean,
    val isLastWeek: Boolean,
    val availability: CalendarWeekResult,
)
