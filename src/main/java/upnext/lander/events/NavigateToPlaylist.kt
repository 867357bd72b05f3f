/*
 * Navigation event that opens a playlist by id, with its analytics source.
 */
package upnext.lander.events

import org.quasania.presentation.analytics.UpNext

data class NavigateToPlaylist(
    val playlistId: String,
    val source: UpNext,
) : LanderNavigation()
