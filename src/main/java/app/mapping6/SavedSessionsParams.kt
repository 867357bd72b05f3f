/*
 * Carries the filtered and full bookmark lists, sorting, selected filters, current playback state
 * and experiment flag that SavedSessionsMapper reads.
 */
package app.mapping6

import app.bookmark2.BookmarkedItem
import app.filter2.SelectedFilterOptionViewItem
import app.mylibrary.MyLibrarySortingViewItem
import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class SavedSessionsParams(
    val playableContent: List<BookmarkedItem>,
    val originalContent: List<BookmarkedItem>,
    val sortingViewItem: MyLibrarySortingViewItem,
    val selectedFilters: SelectedFilterOptionViewItem?,
    val trackPlaybackState: TrackPlaybackState?,
    val isIc3Experiment: Boolean,
) {
    /**
     * Labels the output Params, not the class name a generated data class string would show.
     */
    override fun toString(): String =
        "Params(playableContent=$playableContent, originalContent=$originalContent, " +
            "sortingViewItem=$sortingViewItem, selectedFilters=$selectedFilters, " +
            "trackPlaybackState=$trackPlaybackState, isIc3Experiment=$isIc3Experiment)"
}
