/*
 * A PlaylistSideEffect case that carries a single playlist id as its only value.
 */
package app.playlist

data class NavigateToEditPlaylist(val playlistId: String): PlaylistSideEffect()
