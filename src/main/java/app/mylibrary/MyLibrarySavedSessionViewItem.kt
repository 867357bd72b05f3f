/*
 * Bundles one series with its sessions, filter pills, sort state, texts and playback flag for one
 * screen.
 */
package app.mylibrary

import ui.pillbar.PillBarViewItem

data class MyLibrarySavedSessionViewItem(
    val series: MyLibrarySeriesViewItem,
    val sessions: List<Any>,
    val filtersViewItem: PillBarViewItem,
    val sortingViewItem: MyLibrarySortingViewItem,
    val totalSessionsText: String,
    val landerActionBarText: String,
    val isPlaying: Boolean
)
