/*
 * One DayListItem per course week, built by CaldeLixStateMapper with its labels, expand flags and
 * days.
 */
package app.dorlenix

import pack.PackViewItem

data class Week(
    val index: Int,
    val weekNumber: String,
    val title: String,
    val isExtended: Boolean,
    val isExpandedVisible: Boolean,
    val expandedText: String,
    val packViewItem: PackViewItem,
    val days: List<Day>
) : DayListItem()
