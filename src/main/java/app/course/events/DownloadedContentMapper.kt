/*
 * Turns a WidgetCoursesResult into a carousel widget for downloaded content. Each course is
 * wrapped as a feed item and run through widgetContentMapper to get a ContentItem, then run
 * through courseDomainMapper for playback and progress state, and the two results are merged into
 * one CarouselItem. The widget keeps the result's id, position and type tag, and its title always
 * comes from the downloaded_content string. map is the untyped entry point used through the Mapper
 * base, while unmap is not supported.
 */
package app.course.events

import app.backpress.Mapper
import app.ui.compose4.CarouselItem
import app.ui.compose4.WidgetCarouselViewItem
import app.content4.ContentItem
import app.course4.ProgressLabel
import app.download.settings.WidgetCoursesResult
import app.feed.items.ItemParams
import app.home.items.CourseItem
import app.image.ContentImageSpec
import app.mapping6.CourseDomainMapperParams
import app.mapping6.CourseViewModelMapper
import app.resources2.ResourceReader
import app.time.InstantDateUtils
import app.ui.compose4.CarouselItemDetails
import app.ui.compose4.ContentScaleType
import org.quasania.android.R

class DownloadedContentMapper(
    val stringProvider: ResourceReader,
    val courseDomainMapper: CourseViewModelMapper,
    val widgetContentMapper: Mapper,
    val dateTimeHelper: InstantDateUtils
) : Mapper() {

    /**
     * Builds one CarouselItem per course, in the same order as the input. An empty course list
     * gives a widget with no items.
     */
    fun mapToViewModel(model: WidgetCoursesResult): WidgetCarouselViewItem {
        val widgetId = model.widgetId
        val widgetTitle = stringProvider.getString(R.string.downloaded_content)
        val widgetPosition = model.widgetPosition

        // index is the course's place in the list and becomes the feed item position, so the first
        // course is mapped with position 0.
        val viewItems = model.courses.mapIndexed { index, it ->
            val courseItem = CourseItem(null, null, it, null)

            val widgetContentMapperItem = ItemParams(
                feedItem = courseItem,
                position = index
            )

            // The cast assumes widgetContentMapper returns a ContentItem for a course item. Any
            // other result throws ClassCastException.
            val widgetContentViewItem: ContentItem = widgetContentMapper.map(widgetContentMapperItem) as ContentItem

            val finishedAt = it.finishedAt
            // The new label appears only when finishedAt is set and isTodayOrFuture accepts it. A
            // null finishedAt gives no label.
            val labelText = if (finishedAt != null && dateTimeHelper.isTodayOrFuture(
                    finishedAt
                )
            ) stringProvider.getString(R.string.new_label) else null

            val courseViewModel = courseDomainMapper.buildViewModel(
                CourseDomainMapperParams(
                    it
                )
            )
            val packTitle = courseViewModel.packTitle

            // The image is null when the content item has no image URI.
            val image = widgetContentViewItem.imageUri()?.toString()?.let { url -> ContentImageSpec(url) }
            // The badge shows for a new label or a non-empty pack title. For example, no label and
            // an empty pack title hide it.
            val isBadgeVisible = labelText !== null || !packTitle.isNullOrEmpty()
            val isLabelVisible = labelText !== null
            // Conversations show a fixed conversation string in the pack-title slot instead of
            // their pack title.
            val visibleTitle =
                if (courseViewModel.isConversation) stringProvider.getString(R.string.conversation) else packTitle
            val contentItemDetails = CarouselItemDetails(
                id = widgetContentViewItem.id(),
                contentScale = ContentScaleType.Large,
                title = widgetContentViewItem.title(),
                bodyText = widgetContentViewItem.bodyText(),
                image = image,
                isBadgeVisible = isBadgeVisible,
                labelText = labelText,
                isLabelVisible = isLabelVisible,
                packTitle = visibleTitle,
                isLabelFilled = true,
                progressLabelType = when {
                    // Order matters because the first matching branch wins. A course that is not
                    // available never shows as Playing, and a course with a visible progress bar
                    // shows TimeLeft before Played even when it is finished.
                    !courseViewModel.isAvailable && courseViewModel.isProgressBarVisible -> ProgressLabel.TimeLeftLockedUser
                    !courseViewModel.isAvailable -> ProgressLabel.Locked
                    courseViewModel.isCurrentlyPlaying || courseViewModel.isTrackPlaying -> ProgressLabel.Playing
                    courseViewModel.isProgressBarVisible -> ProgressLabel.TimeLeft
                    courseViewModel.isFinished -> ProgressLabel.Played
                    else -> ProgressLabel.Default
                },
                isBadgeWithBookmarkVisible = false,
                isProgressLabelVisible = true,
                showBookmarkBadge = it.isDownloaded || it.isBookmarked,
                showDownloadBadge = it.isDownloaded,
                isBookmarked = it.isBookmarked,
                progressFraction = courseViewModel.progressFraction,
                progressText = courseViewModel.progressBarText,
                isFinished = courseViewModel.isFinished
            )

            // The item keeps the ContentItem so the event processor can later find it by id and
            // read its packId.
            CarouselItem(
                detailsViewItem = contentItemDetails,
                widgetContentViewItem = widgetContentViewItem
            )
        }

        return WidgetCarouselViewItem(
            widgetPosition = widgetPosition,
            id = widgetId,
            title = widgetTitle,
            isBackgroundVisible = null,
            typeTag = model.typeTag,
            items = viewItems
        )
    }

    /**
     * Throws ClassCastException for any input that is not a WidgetCoursesResult.
     */
    override fun map(input: Any): Any = mapToViewModel(input as WidgetCoursesResult)

    /**
     * Always throws, so this mapper works in one direction only.
     */
    override fun unmap(input: Any): Any = throw UnsupportedOperationException("This operation is not supported")
}
