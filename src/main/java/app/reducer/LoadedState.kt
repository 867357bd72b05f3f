/*
 * Loaded-week state: the mapped card, week offset and user's join timestamp.
 */
package app.reducer

import app.chart.ChartWeekViewItem
import mvi.ViewState
import kotlinx.datetime.Instant as Timestamp

data class Loaded(
    val viewItem: ChartWeekViewItem,
    val weekOffset: Int,
    val userJoinedAt: Timestamp?,
) : ViewState
