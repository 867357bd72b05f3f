/*
 * Builds the post day view item from PostDayParams, and supports one direction only. The title and
 * description come straight from the content, and the artwork comes from the day's practice image.
 * The related playable becomes a large card. A course is built through courseDomainMapper plus
 * local label and progress rules. A clip goes through the content mapper and then the playable
 * item mapper. Timed content and an absent item give no card.
 */
package app.caldelix.postplay

import app.bookmark2.ClipWithCourse
import app.bookmark2.CourseItem
import app.bookmark2.TimeContentModel
import app.cards.CardSize
import app.cards.CardViewModel
import app.course4.ProgressLabel
import app.mapper.Mapper
import app.mapping6.ContentParams
import app.mapping6.ContentViewMapper
import app.mapping6.CourseDomainMapperParams
import app.mapping6.CourseViewModelMapper
import app.mapping6.PlayableViewItemMapper
import app.resources2.ResourceReader
import app.time.InstantDateUtils
import org.quasania.android.R
import org.quasania.presentation.analytics.Home
import ui.wrappers2.ImageTypeSpec

class PostDayViewMapper(
    private val courseDomainMapper: CourseViewModelMapper,
    private val playableContentDomainMapper: ContentViewMapper,
    private val sessionRowDomainMapper: PlayableViewItemMapper,
    private val stringProvider: ResourceReader,
    private val dateTimeHelper: InstantDateUtils
) : Mapper<PostDayParams, CaldeLixDayPostPlayViewItem> {

    /**
     * The result always keeps the title and description; only the artwork and the related session
     * card can be null.
     */
    override fun map(model: PostDayParams): CaldeLixDayPostPlayViewItem {
        val postDayContent = model.postDayContent
        val relatedPlayableOp = model.playableContentOp
        val introDayOp = model.caldeLixDayOp

        // The practice's image address; null when the day or its image is absent.
        val artworkUrl = introDayOp.getOrNull()?.practiceModel?.imageUri?.toString()

        // The when also matches null, so an empty Optional and timed content both lead to a null
        // related session.
        val relatedPlayableContentViewItem = when (val relatedPlayable = relatedPlayableOp.getOrNull()) {
            is CourseItem -> {
                val courseParams = CourseDomainMapperParams(relatedPlayable.courseModel)
                val courseViewItem = courseDomainMapper.buildViewModel(courseParams)

                // Inside run, the unqualified id, image, isBookmarked and isDownloaded are read
                // from courseModel.
                val courseRowViewItem = relatedPlayable.courseModel.run {
                    // A missing newUntil compares null with true and gives false, so a course is
                    // new only when the date exists and isTodayOrFuture accepts it.
                    val isNew = relatedPlayable.courseModel.newUntil?.let {
                        dateTimeHelper.isTodayOrFuture(it)
                    } == true

                    val labelNew: String? = if (isNew) stringProvider.getString2(R.string.new_label) else null
                    // The label row shows for a course that is not new whenever it has a non-empty
                    // pack title; the chip shows only when the course is new.
                    val labelNewVisible = labelNew != null || !courseViewItem.packTitle.isNullOrEmpty()
                    val newChipVisible = labelNew != null
                    val isUnlocked = courseViewItem.isUnlocked
                    val hasTimeLeft = courseViewItem.hasTimeLeft
                    // The first matching line wins. For example, a locked course with time left
                    // gives TimeLeftLockedUser, and an unlocked course that is playing and has
                    // time left gives Playing. A finished course that still has time left gives
                    // TimeLeft, because time left is checked before finished.
                    val progressLabel = when {
                        !isUnlocked && hasTimeLeft -> ProgressLabel.TimeLeftLockedUser
                        !isUnlocked -> ProgressLabel.Locked
                        courseViewItem.isPlaying || courseViewItem.isPaused -> ProgressLabel.Playing
                        hasTimeLeft -> ProgressLabel.TimeLeft
                        courseViewItem.isFinished -> ProgressLabel.Played
                        else -> ProgressLabel.Default
                    }
                    // The course card always sets isPremium to false and shows the download icon.
                    // The status icon appears when the course is bookmarked or downloaded, and the
                    // top label is the conversation string for conversations or the pack title
                    // otherwise.
                    CardViewModel(
                        id = id,
                        cardSize = CardSize.Large,
                        backgroundImage = ImageTypeSpec(image.toString()),
                        newLabelVisible = labelNewVisible,
                        newLabel = labelNew,
                        newChipVisible = newChipVisible,
                        labelTopLeft = if (courseViewItem.isConversation) stringProvider.getString2(R.string.conversation) else courseViewItem.packTitle,
                        title = courseViewItem.title,
                        subtitle = courseViewItem.speakerNamesFormatted,
                        labelBottomLeftAlignToParentBottom = true,
                        labelBottomLeft = progressLabel,
                        isPremium = false,
                        showDownloadIcon = true,
                        showStatusIcon = isBookmarked || isDownloaded,
                        isBookmarked = isBookmarked,
                        isDownloadedIcon = isDownloaded,
                        progressFraction = courseViewItem.getProgressFraction(),
                        progressBarLabel = courseViewItem.progressBarText,
                        isFinished = courseViewItem.isFinished
                    )
                }
                courseRowViewItem
            }

            is ClipWithCourse -> {
                // The clip passes through two mappers in turn; Home with a null argument is the
                // analytics context given to the first.
                val contentParams = ContentParams(
                    contentModel = relatedPlayable,
                    analyticsContext = Home(null)
                )
                val domainItem = playableContentDomainMapper.toViewModel(contentParams)
                val vItem = sessionRowDomainMapper.mapPlayableItem(domainItem)

                val sessionDetailsStatus = vItem.sessionDetailsStatus
                val partialCourseViewItem = vItem.partialCourseViewItem

                // Each field prefers the partial course view item and falls back to vItem or its
                // session status when that item is null. For example, with no partial course the
                // id is vItem.id, and the card is marked bookmarked only if the session status
                // says so.
                CardViewModel(
                    id = partialCourseViewItem?.id ?: vItem.id,
                    cardSize = CardSize.Large,
                    backgroundImage = vItem.imageUri?.toString()?.let { ImageTypeSpec(it) },
                    newLabelVisible = false,
                    newLabel = null,
                    newChipVisible = false,
                    labelTopLeft = null,
                    title = partialCourseViewItem?.title ?: vItem.title,
                    subtitle = vItem.speakerNamesFormatted,
                    labelBottomLeftAlignToParentBottom = true,
                    labelBottomLeft = sessionDetailsStatus.trackMetadataState,
                    isPremium = partialCourseViewItem?.isCurrentlyPlaying ?: sessionDetailsStatus.isCurrentlyPlaying,
                    showDownloadIcon = sessionDetailsStatus.isDownloadIconVisible,
                    showStatusIcon = vItem.isDownloaded || (partialCourseViewItem?.isBookmarked ?: sessionDetailsStatus.isBookmarked),
                    isBookmarked = partialCourseViewItem?.isBookmarked ?: sessionDetailsStatus.isBookmarked,
                    isDownloadedIcon = vItem.isDownloaded,
                    progressFraction = partialCourseViewItem?.getProgressFraction() ?: sessionDetailsStatus.progressBarPercent,
                    progressBarLabel = partialCourseViewItem?.progressBarText ?: sessionDetailsStatus.progressBarText,
                    isFinished = partialCourseViewItem?.isFinished ?: vItem.isFinished
                )
            }

            is TimeContentModel -> null
            // An absent related item gives no card, and the screen still gets its texts.
            null -> null
        }

        return CaldeLixDayPostPlayViewItem(
            title = postDayContent.title,
            description = postDayContent.description,
            artworkUrl = artworkUrl,
            relatedSession = relatedPlayableContentViewItem
        )
    }

    /**
     * The mapping works in one direction only, so every call throws UnsupportedOperationException.
     */
    override fun mapToDomain(viewModel: CaldeLixDayPostPlayViewItem): PostDayParams {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
