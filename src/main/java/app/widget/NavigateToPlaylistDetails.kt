/*
 * Widget navigation command that carries the playlist id taken from the tapped item.
 */
package app.widget

data class NavigateToPlaylistDetails(val playlistId: String) : WidgetDomainCommand()
