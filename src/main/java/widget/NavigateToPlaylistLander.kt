/*
 * Navigation event that carries only the target playlist id.
 */
package widget

data class NavigateToPlaylistLander(
    val playlistId: String,
) : NavigationEvent()
