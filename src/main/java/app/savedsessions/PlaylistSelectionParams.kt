/*
 * Holds the selected playlist ids, the full playlist list and the chosen sort option together.
 */
package app.savedsessions

import app.sorting2.SortingOptionViewItem

data class PlaylistSelectionParams(
    val selectedPlaylistIds: ArrayList<String>,
    val playlists: List<String>,
    val selectedSort: SortingOptionViewItem,
) {
    /**
     * The output is labelled Params rather than with the class name.
     */
    override fun toString(): String =
        "Params(selectedPlaylistIds=$selectedPlaylistIds, playlists=$playlists, selectedSort=$selectedSort)"
}
