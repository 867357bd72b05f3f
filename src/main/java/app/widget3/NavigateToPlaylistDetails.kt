/*
 * Navigation event asking the host to open the details of the playlist with this id.
 */
package app.widget3

data class NavigateToPlaylistDetails(val playlistId: String) : SpotlightEvent()
