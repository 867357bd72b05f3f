/*
 * Inputs for TrackCarouselMapper: a title, optional playlist content and playback state; packOpt
 * defaults to Empty and the mapper ignores it.
 */
package widget

import contentinfo.ContentItem
import app.util.optional.Empty
import app.util.optional.Optional2
import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class Params(
    val widgetTitle: String,
    val packOpt: Optional2<ListEntryFactory2> = Empty,
    val playlistOpt: Optional2<ContentItem>,
    val trackPlaybackState: TrackPlaybackState?,
)
