package app.dorlenix

import app.ui.compose7.DayStatus

/**
 * One day row of the course list; tracks holds items of any type.
 */
data class Day(
    val index: Int,
    val dayNumber: String,
    val title: String? = null,
    val status: DayStatus,
    val isExpanded: Boolean,
    val tracks: ArrayList<Any>,
) : DayListItem() {

    companion object {
        /**
         * Builds a new Day that keeps index, dayNumber, title, status and the same tracks list
         * reference, with only isExpanded changed.
         */
        fun Day.copyExpanded(isExpanded: Boolean): Day = Day(
            index = this.index,
            dayNumber = this.dayNumber,
            title = this.title,
            status = this.status,
            isExpanded = isExpanded,
            tracks = this.tracks
        )
    }

}
