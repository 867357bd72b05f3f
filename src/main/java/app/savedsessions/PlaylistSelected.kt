/*
 * Event carrying one playlist's id and whether it is now selected.
 */
package app.savedsessions

data class PlaylistSelected(val playlistId: String, val isSelected: Boolean) : PlaylistSelectionEvent()
