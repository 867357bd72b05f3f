/*
 * A PlaylistSideEffect case that carries one deep link string to share.
 */
package app.playlist

data class NavigateToSharePlaylist(val deepLink: String): PlaylistSideEffect()
