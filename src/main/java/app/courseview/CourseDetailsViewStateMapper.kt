/*
 * Turns CourseDetailsParams into a ConversationCoursePack for the course details screen, or null
 * when no course item is present. It derives the remaining duration, rounded progress, play and
 * download state, author names and tab labels from the course item, the optional content details
 * and the playback state. Session rows come from the playable mapper and the action label from the
 * resume label mapper. Only the forward direction is supported.
 */
package app.courseview

import app.author2.AuthorType
import app.lander.viewitem.ActionBarViewItem
import app.lander.viewitem.InformationViewItem
import app.lander.viewitem.TextViewItem
import app.mapping6.DurationFormatter
import app.mapping6.PlayableViewItemMapper
import app.mapping6.PlaybackParams
import app.mapping6.ResumeLabelMapper
import app.notification.internal.AppHelpers
import app.pack.ConversationCoursePack
import app.pack.PackItem
import app.resources2.ResourceReader
import contentdetails.ContentTab
import download.DownloadState
import app.mapper.Mapper
import org.quasania.android.R
import ui.controls2.TabItem
import ui.wrappers2.ImageTypeSpec

class CourseDetailsViewStateMapper(
    private val sessionRowMapper: PlayableViewItemMapper,
    private val stringProvider: ResourceReader,
    private val durationFormatter: DurationFormatter,
    private val actionBarDomainMapper: ResumeLabelMapper,
) : Mapper<CourseDetailsParams, PackItem> {
    override fun map(model: CourseDetailsParams): ConversationCoursePack? {
        // Here courseDetailsOpt holds the course item option and courseDetailOpt holds the content
        // details option, the reverse of the param names.
        val courseDetailsOpt = model.courseViewItemOpt
        val playbackState = model.trackPlaybackState
        val courseDetailOpt = model.courseDetailsOpt
        val courseViewItem = courseDetailsOpt.getOrNull() ?: return null
        val courseDurationMs = courseViewItem.duration
        val startPlaybackPositionMs = courseViewItem.startPlaybackPosition
        // True only when the playing track belongs to this course and no partial course detail is
        // set; a null playback state gives a null id, which cannot equal a non-null courseId.
        val isPlaybackAudio = playbackState?.courseDetails?.courseId == courseViewItem.courseId && playbackState?.partialCourseDetail == null
        // Only authors with the Speaker role are listed; missing details give an empty list.
        val authors = courseDetailOpt.getOrNull()?.speakers?.filter { it.role == AuthorType.Speaker }?.map { it.name }.orEmpty()
        val image = courseViewItem.imageUri?.toString().orEmpty()

        val imageSpec = ImageTypeSpec(image)
        val descriptionViewItem = TextViewItem(courseViewItem.description)
        // Once playback has started, the label shows the time left: 600000 ms total with 150000 ms
        // played formats 450000 ms.
        val totalDurationStringOld = if (startPlaybackPositionMs > 0) {
            durationFormatter.formatDuration(courseDurationMs - startPlaybackPositionMs, true)
        } else {
            durationFormatter.formatDuration(courseDurationMs)
        }

        // Progress is a fraction truncated to two decimals: 30000 of 120000 ms gives 25.0, then
        // 25, then 0.25. It stays null until playback has started.
        val progress = ((startPlaybackPositionMs * 100f) / courseDurationMs).toInt().div(100f).takeIf { startPlaybackPositionMs > 0 }
        val packInformationItem = InformationViewItem(
            title = courseViewItem.title,
            subtitle = "",
            authors = authors,
            areAuthorsClickable = true,
            description = descriptionViewItem,
            primaryText = totalDurationStringOld,
            secondaryText = "",
            isUserSubscribed = courseViewItem.isAvailable,
            backgroundColor = courseViewItem.backgroundColor,
            isPlayed = courseViewItem.isFinished,
            progress = progress
        )

        // An update in progress wins over an existing download.
        val downloadState = when {
            courseViewItem.isDownloadUpdating -> DownloadState.Downloading
            courseViewItem.isDownloaded -> DownloadState.Downloaded
            else -> DownloadState.NotDownloaded
        }

        val actionParams = PlaybackParams(
            currentPlaybackState = playbackState,
            isThisCoursePlaying = isPlaybackAudio,
            isThisPlayedYet = startPlaybackPositionMs > 0
        )
        val actionLabel = actionBarDomainMapper.resolveLabel(actionParams)
        // The pin is hidden and the item unpinned for every course.
        val isPinVisible = false
        val actionBarViewItemOld = ActionBarViewItem(
            action = actionLabel,
            isPlaying = isPlaybackAudio,
            isPinned = false,
            isBookmarked = courseViewItem.isBookmarked,
            downloadState = downloadState,
            isPinVisible = isPinVisible
        )

        val title = courseDetailOpt.getOrNull()?.title
        val speakers = courseDetailOpt.getOrNull()?.speakers.orEmpty()
        val artists = courseDetailOpt.getOrNull()?.artists.orEmpty()
        val source = model.navigationSource
        val availableTabs_ = courseDetailOpt.getOrNull()?.availableTabs.orEmpty()

        // Each tab's name is parsed into a source; the Teachers tab gets a plural label counted
        // from all speakers, and other tabs keep their enum name.
        val availableTabs = availableTabs_.map {
            val source = AppHelpers.parseSourceByName(it.name)
            val speakersCounter = courseDetailOpt.getOrNull()?.speakers?.size ?: 0
            val name = if (ContentTab.Teachers == it) {
                stringProvider.getPluralString(R.plurals.teachers, speakersCounter)
            } else {
                it.name
            }
            TabItem(source, name, null)
        }

        val sessionRowViewItems = sessionRowMapper.mapCourseItem(courseViewItem)

        return ConversationCoursePack(
            contentId = courseViewItem.courseId,
            image = imageSpec,
            informationItem = packInformationItem,
            actionBarItem = actionBarViewItemOld,
            actionBarOptions = emptyList(),
            title = title,
            speakers = speakers,
            artists = artists,
            navigationSource = source,
            isPlaying = isPlaybackAudio,
            minimized = playbackState?.isMinimized ?: false,
            availableTabs = availableTabs,
            playables = sessionRowViewItems,
            course = courseViewItem,
            pack = courseDetailOpt.getOrNull()
        )
    }

    /**
     * Reverse mapping is not supported and always throws.
     */
    override fun reverseMap(viewModel: PackItem): CourseDetailsParams {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
