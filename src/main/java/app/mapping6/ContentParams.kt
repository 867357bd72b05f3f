/*
 * Bundles one bookmarked item with the playback state and navigation sources ContentViewMapper
 * needs; highlightingSources defaults to a list holding just source.
 */
package app.mapping6

import app.bookmark2.BookmarkedItem
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.playerModeManager.TrackPlaybackState

class ContentParams(
    val contentModel: BookmarkedItem,
    val trackPlaybackState: TrackPlaybackState? = null,
    val source: NavigationSource,
    val highlightingSources: List<NavigationSource> = listOf(source),
    val highlighted: Boolean = false,
)
