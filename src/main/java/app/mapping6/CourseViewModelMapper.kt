/*
 * Builds one list item from a course and its mapping inputs in a single pass. It picks the
 * effective duration, derives the title, speaker, type and category labels, formats durations
 * through DurationFormatter, and computes progress percentages against a read threshold. The
 * injected mappers and providers supply the colour, localized strings and the new-until check.
 * When the params carry playback state for this same course, the built item is copied with the
 * live position and playing flags. The reverse mapping is not supported and throws.
 */
package app.mapping6

import android.net.Uri
import app.content.model.InstructorRole
import app.course4.CourseContentCategory
import app.course4.CourseViewItem
import app.course4.CourseViewType
import app.course4.DailyDetailsItem
import app.progress.ContentReadThresholds
import app.resources2.ResourceReader
import app.serialization.ReminderDuration
import app.time.InstantDateUtils
import pack.PackCategory
import catalog.PackKind
import course2.CourseModel
import course2.CourseType
import course3.NameJoiner
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.mapper.Mapper
import org.quasania.android.R
import pack.ContentCategory
import app.category.ContentKind

/**
 * Maps a [CourseModel] to the [CourseViewItem] shown in lists; mapping back is not supported.
 */
class CourseViewModelMapper(
    private val backgroundColorMapper: Mapper<CourseModel, Int>,
    private val namesFormatter: NameJoiner,
    private val durationFormatter: DurationFormatter,
    private val contentReadThresholdProvider: ContentReadThresholds,
    private val stringProvider: ResourceReader,
    private val dateTimeHelper: InstantDateUtils
) : Mapper<CourseDomainMapperParams, CourseViewItem> {

    /**
     * Reads course fields into locals, derives every value, builds the item, and applies the
     * live-playback override last so that it wins over the stored position and status label.
     */
    override fun toViewModel(model: CourseDomainMapperParams): CourseViewItem {
        val course = model.course
        val dailyType = model.dailyType
        val isIC3ExperimentOn = model.isIc3Experiment

        val dailyDetails = course.dailyDetails
        val image = course.image
        val packAuthors = course.packAuthors
        val authors = course.authors
        val packCategory = course.packCategory
        val fallbackTitle = course.customName
        val thumbnail = course.thumbnail
        // Only daily items honour the twenty-minute reminder choice, taking the alternate daily
        // length; all other items use the course duration. This value also feeds the formatted
        // text, the read threshold and the listening progress.
        val duration = if (
            (dailyDetails.isDaily) &&
            dailyType == ReminderDuration.TwentyMinutes
        ) {
            dailyDetails.durationTwo
        } else {
            course.duration
        }
        val isFinished = course.isFinished
        val packType = course.packType
        val courseType = course.type
        val isMoment = course.isMoment
        val playbackPosition = course.playbackPositionInMillis
        val isDailyDetails = dailyDetails.isDaily
        val dailyDuration = dailyDetails.durationTwo

        // Feeds isTocVisible: true only for non-daily courses that have no thumbnail.
        val isAvailable = !isDailyDetails && thumbnail == null

        val hasThumbnailView = !isDailyDetails && !isMoment && course.remoteUri != null

        // Daily and moment items prefer the custom name and fall back to a localized generic
        // title; other courses use their own title.
        val title = if (isDailyDetails) {
            fallbackTitle ?: stringProvider.getString(R.string.daily_meditation)
        } else if (isMoment) {
            fallbackTitle ?: stringProvider.getString(R.string.moment)
        } else {
            course.title
        }
        // True only when the experiment is on and the course is an isIc3Supported meditation; it
        // then hides the progress view and shows the total duration instead of the time left.
        val shouldDisable = isIC3ExperimentOn && course.isIc3Supported && courseType.isMeditation()

        // Download progress is truncated rather than rounded, and missing progress counts as 0;
        // for example, 42.9f gives 42.
        val progressPercent = (course.fileDownloadProgress ?: 0f).toInt()

        val isProgressViewGone =
            (playbackPosition <= 0 || isDailyDetails || shouldDisable)

        val isConversation = packCategory == ContentCategory.CONVERSATIONS

        // The position is cut to whole seconds before subtracting: with duration 95000 and
        // position 30500 the remainder is 95000 - 30000 = 65000 ms, which formats as 1m 5s left.
        val timeRemaining = duration - TimeUnit.SECONDS.toMillis(
            TimeUnit.MILLISECONDS.toSeconds(playbackPosition))

        val totalDurationFormatted = durationFormatter.formatDuration(duration, isLeft = false)

        // Daily and disabled items show the total; other items show the remainder, with the left
        // suffix only once playback has started.
        val durationFormatted = if (!isDailyDetails && !shouldDisable) {
            durationFormatter.formatDuration(timeRemaining, isLeft = playbackPosition > 0)
        } else {
            totalDurationFormatted
        }

        // THEORY and LIFE packs get their own row icons; any other kind, including a null pack
        // type, gets the lotus icon.
        val drawableRes = when (packType) {
            ContentKind.THEORY -> R.drawable.ic_book_open_row
            ContentKind.LIFE -> R.drawable.ic_life_row
            else -> R.drawable.ic_lotus_row
        }

        val speakerNames = authors
            .filter { it.type == InstructorRole.Speaker }
            .map { it.name }

        val speakerNames2 = packAuthors
            .filter { it.type == InstructorRole.Speaker }
            .map { it.name }

        // Speakers come from the course's own authors first, and from the pack's authors only when
        // the course has no author with the Speaker role; with neither, the text is empty.
        val speakersFormatted = if (speakerNames.isNotEmpty()) {
            namesFormatter.joinNames(speakerNames)
        } else if (speakerNames2.isNotEmpty()) {
            namesFormatter.joinNames(speakerNames2)
        } else {
            ""
        }

        val speakerForAccessibility = if (speakersFormatted.isNotEmpty()) {
            speakersFormatted
        } else {
            ""
        }

        // Becomes the item's subtitle: daily and moment items use the same labels as type, and
        // other courses use their subtitle, which may be null.
        val speakerName: String? = if (isDailyDetails) {
            stringProvider.getString(R.string.daily)
        } else if (isMoment) {
            stringProvider.getString(R.string.moment)
        } else {
            course.subtitle
        }
        // Looked up once for the effective duration and shared by both progress calculations
        // below.
        val readThreshold = contentReadThresholdProvider.thresholdFor(duration)

        // Intro courses carry no type label; QA and SleepTalk get localized strings; any other
        // type shows its raw enum name.
        val type = if (isDailyDetails) {
            stringProvider.getString(R.string.daily)
        } else if (isMoment) {
            stringProvider.getString(R.string.moment)
        } else when (courseType) {
            CourseType.Intro -> null
            CourseType.QA -> stringProvider.getString(R.string.q_and_a)
            CourseType.SleepTalk -> stringProvider.getString(R.string.sleep_talk)
            else -> courseType.name
        }

        val isImageVisible = image != null && image.toString().isNotBlank()

        val packTitle = if (!isDailyDetails) {
            course.packTitle ?: ""
        } else {
            stringProvider.getString(R.string.daily_meditation)
        }

        // The checks run in order, so a daily or moment course is never classed as Life, Lesson or
        // Meditation; Lesson covers any type for which isMeditation is false.
        val category = if (isDailyDetails) {
            CourseContentCategory.Daily
        } else if (isMoment) {
            CourseContentCategory.Moment
        } else if (packType == ContentKind.LIFE) {
            CourseContentCategory.Life
        } else if (!courseType.isMeditation()) {
            CourseContentCategory.Lesson
        } else {
            CourseContentCategory.Meditation
        }

        // Conversion goes through the upper-cased enum name, with Locale.ROOT keeping the
        // upper-casing independent of the device language; a null source stays null.
        val packKind = packType?.let { PackKind.fromName(it.name.uppercase(Locale.ROOT)) }
        val contentCategory = packCategory?.let { PackCategory.fromName(it.name.uppercase(Locale.ROOT)) }

        val backgroundColor = backgroundColorMapper.toViewModel(course)

        // Progress is measured against duration minus the read threshold in Long arithmetic, then
        // truncated to Int: duration 600000, threshold 30000 and position 285000 give 28500000 /
        // 570000 = 50. Only a finished course at position 0 gets a flat 100.
        val listeningProgress = if (!isFinished || playbackPosition > 0) {
            (100 * playbackPosition / (duration - readThreshold)).toInt()
        } else {
            100
        }

        val newUntil = course.newUntil
        // The new label appears only while newUntil is still in the future according to
        // dateTimeHelper.
        val newLabel = if (newUntil != null && dateTimeHelper.isInFuture(newUntil)) {
            stringProvider.getString(R.string.new_label)
        } else {
            null
        }

        val viewType = CourseViewType.fromId(courseType.id)

        // isCompleted requires the stored position to be exactly 0; isHighlighted starts as the
        // conversation flag until the playback override below sets it.
        val courseItem = CourseViewItem(
            title = title,
            totalDurationFormatted = totalDurationFormatted,
            speaker = speakersFormatted,
            speakerForAccessibility = speakerForAccessibility,
            isImageVisible = isImageVisible,
            image = image?.toString()?.let { Uri.parse(it) },
            thumbnail = thumbnail?.toString()?.let { Uri.parse(it) },
            trackUri = course.trackUri?.toString()?.let { Uri.parse(it) },
            isDownloaded = course.isDownloaded,
            isSmartDownloaded = course.isSmartDownloaded,
            finishedAt = course.finishedAt,
            isShareable = course.isShareable,
            isBookmarked = course.isBookmarked,
            isFinished = course.isFinished,
            duration = duration,
            number = course.number,
            packTitle = packTitle,
            category = category,
            isTocVisible = isAvailable,
            downloadProgress = progressPercent,
            isDownloadInProgress = course.isDownloading(),
            isEmbeddingBackgroundAudio = course.isEmbeddingBackgroundAudio,
            courseId = course.id,
            dailyDetails = DailyDetailsItem(
                isDaily = isDailyDetails,
                date = course.packPlaybackDate,
                image = dailyDetails.remoteUri?.toString()?.let { Uri.parse(it) },
                audio = dailyDetails.trackUri?.toString()?.let { Uri.parse(it) },
                duration = dailyDuration,
                listeningProgress = if (isDailyDetails && (!isFinished || playbackPosition > 0)) {
                    (100 * playbackPosition / (dailyDuration - readThreshold)).toInt()
                } else {
                    // Daily progress uses the same formula with the daily duration; non-daily
                    // items, and finished daily items at position 0, report 100.
                    100
                },
                finishedAt = dailyDetails.finishedAt
            ),
            hasAuthors = authors.isNotEmpty() || packAuthors.isNotEmpty(),
            position = playbackPosition,
            remoteUri = course.remoteUri,
            subtitle = speakerName,
            packKind = packKind,
            packCategory = contentCategory,
            isThumbnail = hasThumbnailView,
            drawableId = drawableRes,
            backgroundColor = backgroundColor,
            isIc3Supported = course.isIc3Supported,
            progressPercent = listeningProgress,
            playerTitle = course.playerTitle,
            backgroundImage = course.backgroundImage?.let { Uri.parse(it.toString()) },
            isProgressVisible = !isProgressViewGone,
            durationFormatted = durationFormatted,
            initialDurationFormatted = totalDurationFormatted,
            isConversation = isConversation,
            description = course.description,
            isMoment = course.isMoment,
            isPremium = course.isPremium,
            isCompleted = isFinished && playbackPosition == 0L,
            isHighlighted = isConversation,
            newLabel = newLabel,
            type = type,
            isBinauralBeat = course.isBinauralBeat,
            customName = course.customName,
            isLesson = !courseType.isMeditation(),
            statusLabel = course.statusLabel,
            isFavorite = course.isFavorite,
            updatedAt = course.updatedAt,
            viewType = viewType,
            hasCaptions = course.hasCaptions
        )

        val trackPlaybackState = model.trackPlaybackState
        // While this course is the loaded track, its live playback state replaces the stored one.
        if (trackPlaybackState != null &&
            trackPlaybackState.track.id == course.id &&
            (!trackPlaybackState.isStopped() || !trackPlaybackState.playerState.isPrepared)
        ) {
            // The override applies when the track is not stopped or not yet prepared. A stopped,
            // unprepared track is only highlighted and has its status label cleared, keeping the
            // stored position and progress.
            if (!trackPlaybackState.playerState.isPrepared && trackPlaybackState.isStopped()) {
                return courseItem.copy(isHighlighted = true, statusLabel = null)
            }
            // Otherwise the live state wins: its position and finished flag replace the stored
            // ones, and the time text becomes a clock reading, such as 01:05 for 65000 ms.
            val isCompleted = trackPlaybackState.isFinished
            val position = trackPlaybackState.positionMs
            return courseItem.copy(
                position = position,
                isProgressVisible = true,
                durationFormatted = durationFormatter.formatClock(position),
                isCompleted = isCompleted,
                isHighlighted = true,
                isPlaying = true,
                statusLabel = null
            )
        }
        return courseItem
    }

    /**
     * Always throws UnsupportedOperationException, so this mapper is only used from course to
     * item.
     */
    override fun toDomain(viewModel: CourseViewItem): CourseDomainMapperParams {
        throw java.lang.UnsupportedOperationException("This operation is not supported")
    }
}
