/*
 * Intro action opening the playlist lander for one playlist id.
 */
package app.navigation4

data class NavigateToPlaylistLander(val playlistId: String) : IntroPartAction()
