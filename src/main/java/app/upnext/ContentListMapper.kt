/*
 * Turns a content widget result into a carousel view model, one card per result. Each result is
 * first wrapped as series, session or playlist content through its own domain mapper. The shared
 * playback state then decides whether the item is the one now playing from this same screen. That
 * decision feeds the playable view item mapper, the progress label and the state forwarded to the
 * card. The mapping runs one way only.
 */
package app.upnext

import ui.wrappers2.ImageTypeSpec
import card.CardItem
import card.ImageSize
import home.carousel.CarouselItem
import carousel.CarouselResult
import carousel.PlaylistContent
import carousel.SeriesContent
import carousel.SessionContent
import app.content3.ConversationItem
import app.content3.PackItem
import contentwidget.PlaylistItem
import app.mapper.Mapper
import org.quasania.android.R
import org.quasania.presentation.analytics.Pack
import org.quasania.presentation.analytics.Playlist
import org.quasania.presentation.analytics.UpNext
import app.timeline.Clip
import app.timeline.CourseState
import app.timeline.SelfTimer
import contentinfo.AccessScope
import playlist.PlaylistModel
import app.resources2.ResourceReader
import app.course4.ProgressLabel
import app.checkout.ContentType
import app.mapping6.ContentParams
import app.mapping6.ContentViewMapper
import app.mapping6.ContentViewModelMapper
import app.mapping6.CourseDomainMapperParams
import app.mapping6.CourseViewModelMapper
import app.mapping6.PlayableViewItemMapper
import app.mapping6.PlaylistParams
import viewmapper.ProgramAdapter

class ContentListMapper(
    val courseDomainMapper: CourseViewModelMapper,
    val sessionRowDomainMapper: ProgramAdapter,
    val packDomainMapper: ContentViewModelMapper,
    val playlistDomainMapper: ContentViewMapper,
    val playableContentDomainMapper: PlayableViewItemMapper,
    val playlistArtworkMapper: Mapper<PlaylistModel, List<String>>,
    val stringProvider: ResourceReader,
) : Mapper<ContentListParams, CarouselResult>() {

    /**
     * The reverse mapping is not provided, so any call throws.
     */
    override fun toDomain(viewModel: CarouselResult): ContentListParams =
        throw UnsupportedOperationException("This operation is not supported")

    /**
     * Results keep their list index, which is passed on to each CarouselItem together with the
     * item id.
     */
    override fun buildViewModel(model: ContentListParams): CarouselResult {
        val result = model.result
        val firstItemId = model.firstItemId

        val items =
            result.results.mapIndexed { index, item ->
                val content =
                    when (item) {
                        is PackItem -> {
                            // A null from the pack mapper throws here, so every pack model must
                            // map to a view item.
                            val packViewItem = packDomainMapper.toViewModel(item.packModel)!!
                            SeriesContent(packViewItem)
                        }

                        is ConversationItem -> {
                            // The course view model is built with the current playback state and
                            // then adapted into the session row view item.
                            val sessionViewItem =
                                courseDomainMapper.buildViewModel(
                                    CourseDomainMapperParams(item.contentModel.article, playbackState = model.playbackState)
                                )
                                    .let(sessionRowDomainMapper::toViewModel)
                            SessionContent(sessionViewItem)
                        }

                        is PlaylistItem -> {
                            val playlistViewItem = playlistDomainMapper.toViewModel(
                                PlaylistParams(
                                    item.playlistModel,
                                    model.playbackState
                                )
                            )!!
                            PlaylistContent(playlistViewItem)
                        }
                    }

                // The match compares the track title with the playable's title, not ids.
                val isCurrentlyPlayingItem = model.playbackState?.trackTitle == item.playable.title

                // The source counts only when the playback screen source is an UpNext. Otherwise
                // id and type stay null, and the id/type checks below cannot match.
                val upNextSource = (model.playbackState?.source?.playbackScreenSource as? UpNext)
                val upNextId = upNextSource?.id
                val upNextType = upNextSource?.type

                // Whether playback was started from the screen this content belongs to
                val isCurrentSource = when (content) {
                    is PlaylistContent -> {
                        // Because && binds tighter than ||, a playlist counts when the UpNext
                        // source names this playlist id, or whenever playback came from any
                        // Playlist screen.
                        upNextType == ContentType.Playlist && upNextId == content.playlistViewItem.id
                        || model.playbackState?.source?.playbackScreenSource is Playlist
                    }
                    is SeriesContent -> {
                        // Same shape as the playlist case: the UpNext source names this pack id,
                        // or playback came from any Pack screen.
                        upNextType == ContentType.Series && upNextId == content.packViewItem.pack.id
                        || model.playbackState?.source?.playbackScreenSource is Pack
                    }
                    is SessionContent -> model.playbackState?.source?.playbackScreenSource !is Playlist
                }

                // Sessions count as the current source unless playback came from a Playlist
                // screen. So for a session, a title match with a Pack-screen source still gives
                // true here.
                val isPlayingParentExist = isCurrentlyPlayingItem && isCurrentSource

                val contentType = when (item) {
                    is PackItem -> ContentType.Series
                    is ConversationItem -> ContentType.Session
                    is PlaylistItem -> ContentType.Playlist
                }

                // Only the item playing from its own source receives the playback state; every
                // other item gets null. The UpNext value records this item's id and type as its
                // source.
                val viewItem = playableContentDomainMapper.toViewModel(
                    ContentParams(
                        item.playable,
                        if (isCurrentlyPlayingItem && isPlayingParentExist) model.playbackState else null,
                        UpNext(id = item.id, type = contentType)
                    )
                )

                // Order matters: the ownership checks come first. An unowned item never shows
                // Playing. One that has started shows TimeLeftLockedUser rather than Locked.
                val progressLabel: ProgressLabel = when {
                    !viewItem.isOwned && viewItem.data.hasStarted ->
                        ProgressLabel.TimeLeftLockedUser

                    !viewItem.isOwned -> ProgressLabel.Locked

                    isPlayingParentExist -> ProgressLabel.Playing

                    viewItem.isCompleted -> ProgressLabel.Default

                    else -> {
                        // Started-ness depends on the view item subtype: a clip counts once its
                        // position is above 0, and a self timer never does.
                        val hasStartedProgress = when (viewItem) {
                            is CourseState -> viewItem.data.hasStarted
                            is Clip -> viewItem.clip.position > 0
                            is SelfTimer -> false
                        }

                        if (hasStartedProgress) {
                            ProgressLabel.TimeLeft
                        } else {
                            ProgressLabel.Default
                        }
                    }
                }

                // Non-internal playlists get composed artwork, internal ones and other content use a single image
                val artwork: ImageTypeSpec =
                    when {
                        // Non-internal playlists get an Images spec from the artwork mapper. A
                        // null from that mapper throws.
                        item is PlaylistItem && item.playlistModel.access != AccessScope.Internal ->
                            playlistArtworkMapper.buildViewModel(item.playlistModel)!!
                                .let(ImageTypeSpec::Images)

                        // Internal playlists put their id into a Text spec. Other items use the
                        // image URI, or an empty string when there is none.
                        item is PlaylistItem && item.playlistModel.access == AccessScope.Internal ->
                            ImageTypeSpec.Text(item.playlistModel.id.toString())
                        else -> ImageTypeSpec.Text(viewItem.imageUri?.toString().orEmpty())
                    }

                // Only course states carry a description (their categories).
                val description = when (viewItem) {
                    is CourseState -> viewItem.data.categories
                    is Clip,
                    is SelfTimer -> null
                }

                // This is the single category, which is separate from the subtitle computed below.
                val subTitle = viewItem.data.category

                val title = viewItem.title

                val subtitle = when (viewItem) {
                    is CourseState -> {
                        // The author is shown only for a non-series course whose teacher is not
                        // the default one. Otherwise a fixed string resource is used.
                        with(viewItem.data) {
                            if (!isSeries && !teacher.isDefault) {
                                author
                            } else {
                                stringProvider.getString(R.string.sam_harris)
                            }
                        }
                    }

                    is Clip -> viewItem.guest.name
                    is SelfTimer -> ""
                }

                // This flag reflects the global playback state, so every card in the list gets the
                // same value.
                val isPlaying = model.playbackState?.isPlaying == true

                // The meditation icon shows when either colour flag is set.
                val isMeditationIcon =
                    viewItem.useYellowColor() || viewItem.useNormalColor()

                val useNormalColor = viewItem.useNormalColor()

                val useYellowColor = viewItem.useYellowColor()

                // Self timers always report zero progress.
                val progress = when (viewItem) {
                    is CourseState -> viewItem.data.progress()
                    is Clip -> viewItem.clip.progress()
                    is SelfTimer -> 0f
                }

                val progressBarText = when (viewItem) {
                    is CourseState -> viewItem.data.progressText
                    is Clip -> viewItem.clip.progressText
                    is SelfTimer -> viewItem.progressText
                }

                // The literal size and boolean arguments are the same for every card this mapper
                // builds.
                CarouselItem(
                    CardItem(
                        item.id,
                        ImageSize.Large,
                        artwork,
                        true,
                        description,
                        false,
                        subTitle,
                        title,
                        subtitle,
                        true,
                        progressLabel,
                        isPlaying,
                        true,
                        isMeditationIcon,
                        useNormalColor,
                        useYellowColor,
                        progress,
                        progressBarText,
                        viewItem.isFavoriteItem(),
                    ),
                    viewItem,
                    index,
                    item.id,
                    content
                )
            }
        // Example: with firstItemId "a" and a first result id of "b", this is true. With no
        // firstItemId or an empty list, it is false.
        val isPreviousItemNeedToDisplay = if (firstItemId != null && result.results.isNotEmpty()) {
            result.results.firstOrNull()?.id != firstItemId
        } else {
            false
        }
        // The previous-item flag is also suppressed whenever a playback state is present.
        return CarouselResult(
            title = result.widgetTitle,
            items = items,
            isPreviousItemNeedToDisplay = isPreviousItemNeedToDisplay
                    && model.playbackState == null,
            widgetId = result.widgetId,
            widgetPositionInTheScreen = result.widgetPosition,
            widgetTypeTag = result.widgetTypeTag
        )
    }
}
