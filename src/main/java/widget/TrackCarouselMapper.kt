/*
 * Turns carousel widget params into a track carousel view item, in one direction only. When the
 * params hold a playlist, each content item passes through the content view mapper and then the
 * session row mapper. The resulting row feeds a large carousel card, and the card and row are kept
 * together as an Item. Without a playlist the result is null, and mapping back to params always
 * throws.
 */
package widget

import widget.ItemType as WidgetType

import app.carousel.CarouselCardSize
import app.carousel.CarouselCardViewItem
import app.mapping.AbstractMapper
import app.mapping6.ContentParams
import app.mapping6.ContentViewMapper
import app.mapping6.PlayableViewItemMapper
import app.resources2.ResourceReader
import app.util.optional.Success
import org.quasania.android.R
import org.quasania.presentation.analytics.PlayerContext
import ui.wrappers2.ImageTypeSpec

class TrackCarouselMapper(
    private val sessionRowDomainMapper: PlayableViewItemMapper,
    private val playableContentDomainMapper: ContentViewMapper,
    private val stringProvider: ResourceReader,
) : AbstractMapper<Params, WidgetTrackCarouselViewItem?>() {
    /**
     * Converts from a [Params] domain model to a [WidgetTrackCarouselViewItem] view item.
     * @param model domain model
     * @return view item, or null when no playlist is present
     */
    override fun mapToViewModel(model: Params): WidgetTrackCarouselViewItem? {
        // Destructuring is positional, so reordering the Params fields would silently shift these
        // values; packOpt is ignored.
        val (widgetTitle, _, playlistOpt, trackPlaybackState) = model

        // Only Success yields an item; Empty or any other Optional2 gives null.
        return when (playlistOpt) {
            is Success -> {
                val playlist = playlistOpt.getOrThrow()
                val id = playlist.id
                val type = WidgetType.Playlist
                // Builds one Item per playlist content item in playlist order; an empty playlist
                // gives an empty list, not null.
                val items = playlist.items.mapTo(ArrayList()) {
                    // The source is fixed as Unknown, and the same playback state is passed for
                    // every item.
                    val sessionRow = sessionRowDomainMapper.map(
                        playableContentDomainMapper.map(
                            ContentParams(
                                contentModel = it,
                                trackPlaybackState = trackPlaybackState,
                                source = PlayerContext.Unknown
                            )
                        )
                    )
                    // The image is set only when the row has an image URI, and conversation rows
                    // get full width plus a conversation label. Actions show when the row is
                    // downloaded or bookmarked, so a bookmarked row that is not downloaded gives
                    // true.
                    val cardViewItem = CarouselCardViewItem(
                        id = sessionRow.id,
                        cardSize = CarouselCardSize.Large,
                        image = sessionRow.imageUri?.toString()?.let { ImageTypeSpec(url = it) },
                        isFullWidth = sessionRow.isConversation,
                        packLabel = if (sessionRow.isConversation) stringProvider.getString2(R.string.conversation) else null,
                        title = sessionRow.title,
                        subtitle = sessionRow.speakerNamesFormatted,
                        isTracking = true,
                        state = sessionRow.sessionDetailsStatus.state,
                        isCurrentlyPlaying = sessionRow.sessionDetailsStatus.isCurrentlyPlaying,
                        isDurationVisible = sessionRow.sessionDetailsStatus.isDurationVisible,
                        isActionsVisible = sessionRow.isDownloaded || sessionRow.sessionDetailsStatus.isBookmarked,
                        isBookmarked = sessionRow.sessionDetailsStatus.isBookmarked,
                        isDownloaded = sessionRow.isDownloaded,
                        progressBarPercent = sessionRow.sessionDetailsStatus.progressBarPercent,
                        timeRemaining = sessionRow.sessionDetailsStatus.progressBarText,
                        isTrackCompleted = sessionRow.isFinished,
                    )
                    Item(cardViewItem, sessionRow)
                }
                // The widget type is always Playlist, and the id is the playlist's own id.
                WidgetTrackCarouselViewItem(id, widgetTitle, type, items)
            }
            else -> null
        }
    }

    /**
     * Not supported; always throws [UnsupportedOperationException].
     * @param viewModel view item
     */
    override fun mapToDomain(viewModel: WidgetTrackCarouselViewItem?): Params {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
