/*
 * Bundles a playlist with its playback context; by default autoplay is on, nothing is playing or
 * current, and the playlist is neither started nor finished.
 */
package app.mapping6

import app.bookmark2.BookmarkedItem
import contentinfo.ContentItem
import org.quasania.presentation.playerModeManager.TrackPlaybackState

public class PlaylistParams(
    public val playlist: ContentItem,
    public val isAutoplay: Boolean = true,
    public val trackPlaybackState: TrackPlaybackState? = null,
    public val currentItem: BookmarkedItem? = null,
    public val isPlaylistStarted: Boolean = false,
    public val isPlaylistFinished: Boolean = false
)
