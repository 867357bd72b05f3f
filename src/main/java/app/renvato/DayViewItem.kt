/*
 * One day row: its index and label, optional title, status, expansion flag, tracks and track
 * session items.
 */
package app.renvato

import app.support2.UiHelpers

data class DayViewItem constructor(
    val dayIndex: Int,
    val dayLabel: String,
    val title: String?,
    val status: UiHelpers,
    val isExpanded: Boolean,
    val tracks: List<*>,
    val trackSessionItems: List<*>,
)
