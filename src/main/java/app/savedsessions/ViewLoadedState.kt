/*
 * Holds the sheet's loaded state: the session, the playlist view items with their current
 * selection, and the ids that were selected when loading.
 */
package app.savedsessions

import app.flow3.ComposableScope
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.android.main.savetoplaylist.PlaylistSessionType

/**
 * selectedPlaylistIds is the baseline that diffPlaylistIds compares against, while
 * PlaylistSelected events change only viewItem.
 */
data class ViewLoadedState(
    val sessionId: String,
    val sessionType: PlaylistSessionType,
    val resumePlayingAfter: Boolean,
    val viewItem: ViewItem,
    val selectedPlaylistIds: ArrayList<String>,
    val source: NavigationSource,
) : ComposableScope {
    override fun toString(): String =
        "ViewLoaded(sessionId=$sessionId, sessionType=$sessionType, resumePlayingAfter=$resumePlayingAfter, viewItem=$viewItem, selectedPlaylistIds=$selectedPlaylistIds, source=$source)"
}
