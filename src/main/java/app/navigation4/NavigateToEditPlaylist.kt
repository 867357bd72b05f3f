/*
 * Action to open the playlist editor for the given playlist id.
 */
package app.navigation4

data class NavigateToEditPlaylist(
    val playlistId: String,
): IntroPartAction()
