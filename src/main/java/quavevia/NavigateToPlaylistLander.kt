/*
 * Effect asking to open a playlist lander, identified only by playlistId.
 */
package quavevia

data class NavigateToPlaylistLander(val playlistId: String) : BaseEffect()
