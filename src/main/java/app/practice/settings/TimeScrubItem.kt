package app.practice.settings

/**
 * Scrubbable time picker row with its items and the selected index.
 */
data class TimeScrubItem(
    val mode: TimeScrubMode,
    val items: List<Any>,
    val selectedIndex: Int
) {

    /**
     * Nothing here keeps selectedIndex inside the items list; an empty list leaves no valid index.
     */
    override fun toString(): String =
        "CustomizeBottomSheetTimeScrubViewItem(mode=$mode, items=$items, selectedIndex=$selectedIndex)"
}
