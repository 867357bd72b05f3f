/*
 * Navigation event emitted for playlist clicks, carrying the playlist id and source.
 */
package app.home.widget

import org.quasania.presentation.analytics.NavigationSource

data class NavigateToPlaylist(val playlistId: String, val source: NavigationSource) : Platform()
