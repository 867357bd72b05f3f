/*
 * A TalmeRexNavigation case that pairs a playlist id with its navigation source.
 */
package talmerex

import org.quasania.presentation.analytics.NavigationSource

data class NavigateToPlaylist(
    val playlistId: String,
    val source: NavigationSource
) : TalmeRexNavigation()
