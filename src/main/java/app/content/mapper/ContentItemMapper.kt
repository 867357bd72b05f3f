/*
 * Turns a course model into the view item the UI renders, in one direction only. map hands off to
 * buildViewModel, which reads the model's fields and derives the display values: title, subtitle,
 * speaker names, time-left text, percentage progress for the item and its daily details, a
 * fallback icon, a category, and Uri values parsed from the model's link fields. The injected
 * formatters, color mapper and threshold provider do the text, color and threshold work. The
 * mapper keeps no state between calls.
 */
package app.content.mapper

import android.content.Context
import android.net.Uri
import app.content.model.InstructorRole
import app.course.ContentCategory
import app.course4.CourseId
import app.course4.CourseViewItem
import app.course.DailyDetails
import app.mapping6.ColorMapper
import app.mapping.DurationFormatter
import app.progress.ContentReadThresholds
import catalog.CatalogContentKind
import catalog.CatalogPackCategory
import course2.CourseModel
import course3.NameJoiner
import java.util.Locale
import app.mapper.Mapper
import org.quasania.android.R
import app.category.ContentKind
import pack.PackCategory

/**
 * Maps the course model (CourseModel) to its UI representation (CourseViewItem).
 */
class ContentItemMapper(
    private val backgroundColorMapper: ColorMapper,
    private val context: Context,
    private val namesFormatter: NameJoiner,
    private val durationFormatter: DurationFormatter,
    private val contentReadThresholdProvider: ContentReadThresholds
) : Mapper<CourseModel, CourseViewItem> {

    override fun map(input: CourseModel): CourseViewItem = buildViewModel(input)
    /**
     * Mapping back is not possible, so any caller of reverseMap gets an
     * UnsupportedOperationException.
     */
    override fun reverseMap(input: CourseViewItem): CourseModel = throw UnsupportedOperationException("This operation is not supported")

    fun buildViewModel(
        model: CourseModel
    ): CourseViewItem {
        val dailyDetails = model.dailyDetails
        val packCategory = model.packCategory
        val image = model.image
        val thumbnail = model.thumbnail
        val type = model.type
        val isFinished = model.isFinished
        val packType = model.packType
        val subtitleFromModel = model.subtitle
        val duration = model.duration
        val playbackPositionInMillis = model.playbackPositionInMillis
        val isDaily = dailyDetails.isDaily
        // Daily items are never placeholders. Any other item is a placeholder exactly when it has
        // no thumbnail.
        val isPlaceholder = !isDaily && thumbnail == null
        // Daily items ignore model.title and use the localized daily title. For every other item,
        // model.title must be non-null, or the !! throws a NullPointerException.
        val title = (if (isDaily) context.getString(R.string.daily_meditation) else model.title)!!

        // A missing download progress counts as 0. The toInt below truncates toward zero, so 42.9f
        // becomes 42.
        val fileDownloadProgress = model.fileDownloadProgress ?: 0f
        val downloadProgress = fileDownloadProgress.toInt()

        val progress: Long = playbackPositionInMillis
        // Any positive playback position marks the item as started.
        val isProgressSet = progress > 0
        // Time left is duration minus position, e.g. 600000 - 150000 = 450000 ms. The formatter
        // also gets the started flag.
        val leftTime = duration - progress
        val leftTimeText = durationFormatter.formatTimeLeft(leftTime, isProgressSet)

        // Falls back to the formatted duration when the model has no subtitle
        val subtitle = if (!subtitleFromModel.isNullOrEmpty()) subtitleFromModel else durationFormatter.formatDurationFrom(duration)

        // This is the full formatted duration, computed on its own even when the subtitle came
        // from the model.
        val duration2 = durationFormatter.formatDurationFrom(duration)

        // Only authors with the Speaker role count here, taken first from the item's own authors.
        val speakers = model.authors.filter { it.type == InstructorRole.Speaker }.map { it.name }
        val pSpeakers = model.packAuthors.filter { it.type == InstructorRole.Speaker }.map { it.name }
        // Pack speakers are used only when the item itself has none. With neither, the result is
        // an empty string.
        val speaker = if (speakers.isNotEmpty()) namesFormatter.joinNames(speakers) else {
            if (pSpeakers.isNotEmpty()) namesFormatter.joinNames(pSpeakers)
            else ""
        }

        // Daily items show the model subtitle in this slot. All others show the joined speaker
        // names, which may be empty.
        val subtitle2 = if (isDaily) {
            subtitleFromModel ?: ""
        } else {
            if (speaker.isNotEmpty()) speaker else ""
        }

        val pContentKind = packType
        // The icon depends on the pack kind. A null pack type, or any kind other than LIFE or
        // LESSON, falls back to the lotus icon.
        val defaultImage = when (pContentKind) {
            ContentKind.LIFE -> R.drawable.ic_life_row
            ContentKind.LESSON -> R.drawable.ic_book_open_row
            else -> R.drawable.ic_lotus_row
        }

        // The threshold is taken off the duration so that playback counts as complete a little
        // before the real end.
        val thresholdMs = contentReadThresholdProvider.resolveThresholdMs(duration)
        // A finished item with no saved position shows 100. Otherwise the Long division truncates,
        // e.g. position 285000, duration 600000, threshold 30000 gives 100*285000/570000 = 50.
        val progress2 = if (isFinished && playbackPositionInMillis <= 0) 100 else (100 * playbackPositionInMillis / (duration - thresholdMs)).toInt()
        val subtitle3 = subtitle ?: ""
        val elapsedTime = playbackPositionInMillis
        val isDownloaded = model.isDownloaded
        val isDownloading = model.isDownloading
        val isBookmarked = model.isBookmarked
        val dailyTrackUri = dailyDetails.trackUri?.let { Uri.parse(it.toString()) }
        val dailyRemoteUri = dailyDetails.remoteUri?.let { Uri.parse(it.toString()) }
        val dailyDurationMs = dailyDetails.duration
        val dailyId = model.date
        // This uses the same formula as the item's progress, but over the daily duration, while
        // the threshold was still resolved from the item's duration.
        val dailyIsStarted = if (isFinished && playbackPositionInMillis <= 0) 100 else (100 * playbackPositionInMillis / (dailyDurationMs - thresholdMs)).toInt()

        // The daily details are rebuilt with parsed Uris, and the daily percentage goes into the
        // started slot.
        val dailyDetailsNew = DailyDetails(isDaily, dailyId, dailyTrackUri, dailyRemoteUri, dailyDurationMs, dailyIsStarted, dailyDetails.extensionPositionInMillis)
        val extensionPositionInMillis = model.extensionPositionInMillis

        // Enum names are uppercased with Locale.ROOT so that matching against the catalog enums
        // does not depend on the device locale's case rules.
        val catalogContentKind = if (packType != null) CatalogContentKind.fromName(packType.name.uppercase(Locale.ROOT)) else null
        val catalogPackCategory = if (packCategory != null) CatalogPackCategory.fromName(packCategory.name.uppercase(Locale.ROOT)) else null

        // The category is chosen in a fixed order: daily beats moment, which beats a LIFE pack,
        // which beats non-meditation content (lesson), with meditation as the fallback. isRead is
        // true only when the item is finished and the position is exactly 0. The unavailable
        // overlay is shown only for non-daily items. Several flags are fixed constants whatever
        // the model holds.
        return CourseViewItem(
            title = title,
            subtitle = subtitle3,
            speakers = speaker,
            mindfulness = subtitle2,
            isMoreInfoShown = (image != null && image.toString().isNotBlank()),
            imageUrl = image?.let { Uri.parse(it.toString()) },
            thumbnail = thumbnail?.let { Uri.parse(it.toString()) },
            fcmImage = model.trackUri?.let { Uri.parse(it.toString()) },
            isAvailable = model.isAvailable,
            isBookmarked = isBookmarked,
            bookmarkedTime = model.bookmarkedAt,
            isDownloaded = isDownloaded,
            isDownloading = isDownloading,
            isFinished = isFinished,
            duration = duration,
            number = model.number,
            playerTitle = if (!isDaily) model.playerTitle ?: title else context.getString(R.string.daily_meditation),
            category = if (isDaily) ContentCategory.Daily else if (model.isMoment) ContentCategory.Moment else if (packType == ContentKind.LIFE) ContentCategory.Life else if (!type.isMeditation()) ContentCategory.Lesson else ContentCategory.Meditation,
            isPlaceholder = isPlaceholder,
            saveProgress = downloadProgress,
            isSaved = model.isSaved(),
            isShareable = model.isShareable,
            courseId = model.courseId,
            daily = dailyDetailsNew,
            isMoreInfoAvailable = model.isMoreInfoAvailable,
            elapsedTime = elapsedTime,
            packId = model.packId,
            packTitle = model.packTitle,
            packContentKind = catalogContentKind,
            packCategory = catalogPackCategory,
            showDurationText = true,
            iconResId = defaultImage,
            fallbackColor = backgroundColorMapper.resolveColor(model),
            showTutorial = model.isCaldeLix,
            progress = progress2,
            progressText = model.progressText,
            coverImage = model.coverImage?.let { Uri.parse(it.toString()) },
            isProgressSet = isProgressSet,
            leftTime = leftTimeText,
            duration2 = duration2,
            isConversation = packCategory == PackCategory.CONVERSATIONS,
            title2 = "",
            hasLearnMore = false,
            showStartButton = false,
            isRead = isFinished && playbackPositionInMillis == 0L,
            showDurationIndicator = true,
            contentKind = null,
            remoteUri = null,
            hasPackCategory = false,
            customName = model.customName,
            hasLifetimeSmartPremiumAccess = false,
            showUnavailableOverlay = !model.isAvailable && !isDaily,
            showProgressIndicator = false,
            canBeEngaged = false,
            isLesson = !type.isMeditation(),
            audioId = model.audioId,
            isExtendingSessionAvailable = model.isExtendingSessionAvailable,
            extensionPositionInMillis = extensionPositionInMillis,
            courseId2 = CourseId.fromId(type.id),
            isEmbeddingBackgroundAudio = model.isEmbeddingBackgroundAudio
        )
    }
}
