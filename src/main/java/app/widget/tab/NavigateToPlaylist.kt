/*
 * Navigation action to a playlist by id, with its navigation source.
 */
package app.widget.tab

import org.quasania.presentation.analytics.NavigationSource

internal data class NavigateToPlaylist(val playlistId: String, val source: NavigationSource)
: NavigationAction()
