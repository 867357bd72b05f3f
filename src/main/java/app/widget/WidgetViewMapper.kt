/*
 * Turns a widget's feed data into carousel view items for display, and holds a nested mapper that
 * builds the saved-sessions playlist picker. map accepts only an items widget whose feed item is a
 * Carousel. It converts each course, playlist and pack entry into a ContentCardViewItem paired
 * with the card info from widgetContentMapper, and drops link entries. Course cards also pass
 * through courseDomainMapper with the shared playback state, which decides their progress labels.
 * Both mappers work one way only: reverseMap always throws.
 */
package app.widget

import app.time.DateTimeHelper
import cr0.ContentCardViewItem
import cr0.ImageSize
import app.feed.items.ItemParams
import app.resources2.ResourceReader
import app.course4.ProgressLabel
import hg0.SortingProcessor
import contentinfo.PlaylistModel
import app.ui.compose4.CarouselItem
import app.ui.compose4.WidgetCarouselViewItem
import app.mapper.Mapper
import app.content4.ContentSource
import widget2.ItemsWidgetId
import org.quasania.android.R
import ui.wrappers2.ImageTypeSpec
import ui.wrappers2.UrlImage
import ui.wrappers2.ValueResult
import app.savedsessions.MySavedSessionsId
import app.savedsessions.PlaylistSelectionParams
import app.mapping6.CourseDomainMapperParams
import app.mapping6.CourseViewModelMapper
import ur0.SavedSessionItem
import ur0.SavedSessionsViewModel
import app.home.items.Carousel
import app.home.items.CourseItem
import app.home.items.LinkExternalItem
import app.home.items.LinkInternalItem
import app.home.items.PackItem
import app.home.items.PlaylistItem
import app.content.target.PlaylistTarget
import app.content.target.SortOrder

/**
 * stringProvider supplies labels and plurals, dateTimeHelper decides whether a "new" or label date
 * is still current, and widgetContentMapper yields the name, image, subtitle and author shown on
 * every card.
 */
class WidgetViewMapper(
    private val stringProvider: ResourceReader,
    private val courseDomainMapper: CourseViewModelMapper,
    private val widgetContentMapper: Mapper<ItemParams, ContentSource>,
    private val dateTimeHelper: DateTimeHelper,
) : Mapper<WidgetParams, WidgetCarouselViewItem> {

    /**
     * Returns null for any widget that is not an ItemsWidgetId, or whose feed item is not a
     * Carousel; otherwise it always returns a carousel, possibly with no items.
     */
    override fun map(model: WidgetParams): WidgetCarouselViewItem? {
        val widgetResult = model.widgetResult
        val trackPlaybackState = model.trackPlaybackState

        val itemsWidget = widgetResult as? ItemsWidgetId ?: return null
        val feedItem = itemsWidget.feedItem
        val carousel = feedItem as? Carousel ?: return null
        val widgetId = carousel.id
        val title = carousel.title
        val subtitle = carousel.subtitle
        val layoutPosition = carousel.position
        val widgetItems = itemsWidget.items
        // When true, course cards show only Locked or Default labels and swap the progress text
        // for the plain subtitle.
        val hideProgressBar = carousel.isHidingProgress

        // The list index becomes the item's position in ItemParams. Link entries map to null and
        // are removed by filterNotNull, so a carousel made only of links still produces an item
        // with an empty list.
        val carouselItems = widgetItems.mapIndexed { index, item ->
            when (item) {
                is CourseItem -> {
                    // widgetContentMapper must return a value for every course, playlist and pack
                    // item; a null result throws NullPointerException here.
                    val cardInfo = widgetContentMapper.map(ItemParams(item, index))!!

                    // A non-blank caption wins. A blank or missing caption falls back to the "new"
                    // label only while newUntil is today or later; otherwise the label is null.
                    val itemLabel = item.caption.orEmpty().ifBlank {
                        item.course.newUntil
                            ?.takeIf { dateTimeHelper.isTodayOrFuture(it) }
                            ?.let { stringProvider.getString(R.string.new_label) }
                    }

                    val course = item.course

                    // Every course in the carousel is built against the same trackPlaybackState
                    // from the params.
                    val courseViewState = courseDomainMapper.buildViewModel(
                        CourseDomainMapperParams(
                            course = course,
                            trackPlaybackState = trackPlaybackState,
                        ),
                    )
                    val subtitle = courseViewState.packTitle
                    val isAvailable = courseViewState.isAvailable
                    // The first matching case wins. Unavailable with a visible progress bar gives
                    // TimeLeftLockedUser before plain Locked. Playing outranks TimeLeft, and
                    // TimeLeft outranks Played, so a finished course with a visible bar shows
                    // TimeLeft.
                    val label = when {
                        hideProgressBar -> when {
                            !isAvailable -> ProgressLabel.Locked
                            else -> ProgressLabel.Default
                        }
                        !isAvailable && courseViewState.isProgressBarVisible -> ProgressLabel.TimeLeftLockedUser
                        !isAvailable -> ProgressLabel.Locked
                        courseViewState.isCurrentlyPlaying || courseViewState.isTrackPlaying -> ProgressLabel.Playing
                        courseViewState.isProgressBarVisible -> ProgressLabel.TimeLeft
                        courseViewState.isFinished -> ProgressLabel.Played
                        else -> ProgressLabel.Default
                    }
                    // With progress hidden, the label text is the course subtitle instead of the
                    // progress bar text.
                    val progressBarText = if (hideProgressBar) {
                        courseViewState.subtitle
                    } else {
                        courseViewState.progressBarText
                    }

                    // The time-left row shows when there is a label or a non-empty pack title;
                    // conversations replace the pack title with a fixed string; the checkbox is
                    // offered when the course is bookmarked or downloaded.
                    val contentCardViewItem = ContentCardViewItem(
                        text = cardInfo.name,
                        image = cardInfo.imageUri?.let { UrlImage(it.toString()) },
                        imageRatio = ImageSize.Large,
                        primaryText = itemLabel,
                        isTimeLeftLabelVisible = itemLabel != null || subtitle.isNullOrEmpty().not(),
                        isPrimaryTextVisible = itemLabel != null,
                        secondaryText = if (courseViewState.isConversation) stringProvider.getString(R.string.conversation) else subtitle,
                        caption = cardInfo.subtitle,
                        footNote = cardInfo.author,
                        isProgressLabelVisible = true,
                        progressLabel = label,
                        progressLabelText = progressBarText,
                        isPlaying = courseViewState.isCurrentlyPlaying,
                        isSafeHtml = true,
                        isCheckBoxAvailable = item.course.isBookmarked || item.course.isDownloaded,
                        isBookmarked = course.isBookmarked,
                        isDownloaded = item.course.isDownloaded,
                        progressFraction = courseViewState.progressFraction,
                        isContentFinished = courseViewState.isFinished,
                    )
                    CarouselItem(contentCardViewItem, cardInfo)
                }

                is PlaylistItem -> {
                    val playlist = item.playlist
                    val cardInfo = widgetContentMapper.map(ItemParams(item, index))!!
                    // An empty title counts as absent, so the playlist "new" label applies only
                    // when the title is missing or empty and newUntil is today or later.
                    val playlistTitle = cardInfo.title?.takeIf { it.isNotEmpty() }
                    val playlistLabel = playlistTitle ?: playlist.newUntil
                        ?.takeIf { dateTimeHelper.isTodayOrFuture(it) }
                        ?.let { stringProvider.getString(R.string.playlist_new) }
                    val numberOfCourses = playlist.items.size
                    // The course count is passed both as the plural quantity and as the format
                    // argument.
                    val trackCountTextValue = stringProvider.getPlural(
                        R.plurals.my_library_v3_total_sessions,
                        numberOfCourses,
                        playlist.items.size,
                    )
                    // Playlist cards never show progress, playing state, bookmark or download
                    // flags; the footnote is a fixed author string.
                    val contentCardViewItem = ContentCardViewItem(
                        text = cardInfo.name,
                        image = cardInfo.imageUri?.let { UrlImage(it.toString()) },
                        imageRatio = ImageSize.Large,
                        primaryText = playlistLabel,
                        isTimeLeftLabelVisible = true,
                        isPrimaryTextVisible = playlistLabel != null,
                        secondaryText = trackCountTextValue,
                        caption = cardInfo.subtitle,
                        footNote = stringProvider.getString(R.string.playlist_internal_author),
                        isProgressLabelVisible = false,
                        progressLabel = ProgressLabel.Default,
                        progressLabelText = "",
                        isPlaying = false,
                        isSafeHtml = true,
                        isCheckBoxAvailable = false,
                        isBookmarked = false,
                        isDownloaded = false,
                        progressFraction = 0f,
                        isContentFinished = playlist.items.all { it.isDownloaded },
                    )
                    CarouselItem(contentCardViewItem, cardInfo)
                }

                is PackItem -> {
                    val cardInfo = widgetContentMapper.map(ItemParams(item, index))!!
                    val packModel = item.pack
                    val children = packModel.children
                    val childNumbers = packModel.courses
                    // A pack without children describes its course count as sessions. The pack
                    // with id PKINTRO26 counts its children with the parts string; every other
                    // pack counts them with the series string.
                    val descriptionText = when {
                        children.isEmpty() -> stringProvider.getPlural(
                            R.plurals.my_library_v3_total_sessions,
                            childNumbers.size,
                            childNumbers.size,
                        )
                        packModel.id == "PKINTRO26" -> {
                            stringProvider.getFormattedString(R.string.parts_count, children.size)
                        }
                        else -> stringProvider.getFormattedString(R.string.series_count, children.size)
                    }

                    // A non-blank caption wins; otherwise the pack's label is shown only when
                    // labelUntil is set and is today or later, so a null labelUntil hides the
                    // label.
                    val packLabel = item.caption
                        ?.takeIf { it.isNotBlank() }
                        ?: packModel.label
                            ?.takeIf { packModel.labelUntil?.let { dateTimeHelper.isTodayOrFuture(it) } == true }

                    val contentCardViewItem = ContentCardViewItem(
                        text = cardInfo.name,
                        image = cardInfo.imageUri?.let { UrlImage(it.toString()) },
                        imageRatio = ImageSize.Large,
                        primaryText = packLabel,
                        isTimeLeftLabelVisible = true,
                        isPrimaryTextVisible = packLabel != null,
                        secondaryText = descriptionText,
                        caption = cardInfo.subtitle,
                        footNote = cardInfo.author,
                        isProgressLabelVisible = false,
                        progressLabel = ProgressLabel.Default,
                        progressLabelText = "",
                        isPlaying = false,
                        isSafeHtml = true,
                        isCheckBoxAvailable = false,
                        isBookmarked = false,
                        isDownloaded = false,
                        progressFraction = 0f,
                        isContentFinished = packModel.isFinished,
                    )

                    // Pack cards reuse the card info and take their finished flag from the pack
                    // model.
                    CarouselItem(contentCardViewItem, cardInfo)
                }

                is LinkInternalItem,
                is LinkExternalItem,
                -> null
            }
        }.filterNotNull()

        // The carousel's id, title, subtitle, position and type tag pass through unchanged.
        return WidgetCarouselViewItem(
            layoutPosition = layoutPosition,
            widgetId = widgetId,
            title = title,
            subtitle = subtitle,
            widgetIdentifierTag = carousel.typeTag,
            carouselItems = carouselItems,
        )
    }

    /**
     * Always throws: a carousel view item cannot be turned back into params.
     */
    override fun reverseMap(viewModel: WidgetCarouselViewItem): WidgetParams {
        throw UnsupportedOperationException("This operation is not supported")
    }

    /**
     * Mapper for playlist view items.
     */
    class PlaylistMapper(
        private val stringProvider: ResourceReader,
        private val playlistImageMapper: Mapper<PlaylistModel, ImageTypeSpec>,
        private val sortingProcessor: SortingProcessor,
        private val mySavedSessionsId: MySavedSessionsId,
    ) : Mapper<PlaylistSelectionParams, SavedSessionsViewModel> {
        /**
         * Builds the picker list: the saved-sessions entry first, then every playlist in the
         * chosen sort order, each flagged selected when its id is in selectedPlaylistIds.
         */
        override fun map(model: PlaylistSelectionParams): SavedSessionsViewModel {
            val selectedPlaylistIds = model.selectedPlaylistIds
            val playlists = model.playlists
            val selectedSort = model.selectedSort
            val playlistItems = mutableListOf<SavedSessionItem>()
            val mySavedSessionsTitle = stringProvider.getString(R.string.my_library_saved_sessions_title)
            // The reserved id "-1" marks the saved-sessions entry; it is selected when "-1" is
            // among the selected ids, and it uses a local drawable instead of a mapped image.
            val mySavedSessions = SavedSessionItem(
                id = "-1",
                title = mySavedSessionsTitle,
                image = ValueResult(value = R.drawable.ic_my_saved_sessions),
                isSelected = "-1" in selectedPlaylistIds,
            )

            // Add My Saved Sessions as first item always
            playlistItems.add(mySavedSessions)

            // An option id with no matching SortOrder falls back to Recents.
            val sortOption = SortOrder.findByName(selectedSort.optionId) ?: SortOrder.Recents
            val targets = sortingProcessor.sort(
                sortOption = sortOption,
                data = playlists.map {
                    PlaylistTarget(it)
                },
            )
            // Only PlaylistTarget results are kept; any other target the sorter returns is
            // skipped.
            targets.forEach { target ->
                if (target is PlaylistTarget) {
                    val playlist = target.playlist
                    val id = playlist.id
                    val title = playlist.title
                    val image: ImageTypeSpec? = playlistImageMapper.map(playlist)
                    val isSelected = playlist.id in selectedPlaylistIds

                    // playlistImageMapper must return an image for each playlist; a null image
                    // throws NullPointerException.
                    playlistItems.add(
                        SavedSessionItem(
                            id = id,
                            title = title,
                            image = image!!,
                            isSelected = isSelected,
                        ),
                    )
                }
            }

            return SavedSessionsViewModel(
                savedSessions = playlistItems,
            )
        }

        /**
         * Always throws: the picker view model cannot be turned back into selection params.
         */
        override fun reverseMap(viewModel: SavedSessionsViewModel): PlaylistSelectionParams {
            throw UnsupportedOperationException("This operation is not supported")
        }
    }
}
