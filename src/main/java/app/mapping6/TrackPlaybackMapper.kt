package app.mapping6

import android.net.Uri
import app.checkout.TrackSource
import app.content.model.InstructorRole
import app.course.details.BackgroundAudioDetails
import app.course.details.DailyDetails
import app.course.details.PackDetails
import app.course.details.PartialCourseDetails
import app.course.details.TrackSet
import course2.CourseModel
import app.course4.ContentCategory
import app.category.ContentKind
import app.mapper.Mapper
import pack.PackCategory
import app.pack.model.PackType
import course3.NameJoiner
import org.quasania.presentation.playerModeManager.TrackPlaybackState

/**
 * Builds player state from a course model and its track source; mapping runs one way only, so
 * unmap always throws.
 */
class TrackPlaybackMapper(private val namesFormatter: NameJoiner) :
    Mapper<CourseSourceParams, TrackPlaybackState> {

    override fun map(courseSourceParams: CourseSourceParams) = toPlaybackState(courseSourceParams)

    override fun reverseMap(viewModel: TrackPlaybackState): Nothing =
        throw UnsupportedOperationException("This operation is not supported")

    /**
     * Speaker names come from the course's own authors first and fall back to the pack's authors
     * only when the course lists no speaker.
     */
    fun toPlaybackState(
        model: CourseSourceParams,
    ): TrackPlaybackState {
        val courseModel = model.course
        val authors = courseModel.authors
        val courseTitle = courseModel.title
        val isMoment = courseModel.isMoment
        val packId = courseModel.packId
        val courseType = courseModel.type
        val dailyDetails = courseModel.dailyDetails

        val speakerNames =
            authors.filter { it.type == InstructorRole.Speaker }.map { it.name }
        val packAuthorsSpeakerNames =
            courseModel.packAuthors.filter { it.type == InstructorRole.Speaker }
                .map { it.name }

        // Only authors with the Speaker role count; when neither list has one, the subtitle is the
        // empty string.
        val speakerText = when {
            speakerNames.isNotEmpty() -> namesFormatter.joinNames(speakerNames)
            packAuthorsSpeakerNames.isNotEmpty() -> namesFormatter.joinNames(packAuthorsSpeakerNames)
            else -> ""
        }

        val trackSubtitle = speakerText.takeIf { it.isNotEmpty() }.orEmpty()
        // A daily title, when present, replaces the course title for the track while courseTitle
        // keeps the plain course title.
        val trackTitle = courseModel.dailyTitle ?: courseTitle

        // Start and current positions both begin at the saved position, and duration and original
        // duration begin equal.
        return TrackPlaybackState(
            title = trackTitle,
            subtitle = trackSubtitle,
            uri = Uri.parse(courseModel.trackUri.toString()),
            image = Uri.parse(courseModel.image.toString()),
            thumbnail = Uri.parse(courseModel.thumbnail.toString()),
            durationInMs = courseModel.duration,
            startingPosition = courseModel.playbackPositionInMillis,
            currentPlaybackPosition = courseModel.playbackPositionInMillis,
            originalDurationInMs = courseModel.duration,
            trackSet = TrackSet(
                trackType = courseModel.trackType,
                isLessonOrColdOpenVisible = !courseType.isMeditation,
                category = when {
                    // Order decides the category: a moment wins over daily, daily over a LIFE
                    // pack, and only non-meditation types left over become lessons.
                    isMoment -> ContentCategory.Moment
                    dailyDetails.isDaily -> ContentCategory.Daily
                    courseModel.packType == PackType.LIFE -> ContentCategory.Life
                    !courseType.isMeditation -> ContentCategory.Lesson
                    else -> ContentCategory.Meditation
                },
                isSpeakerVisible = !dailyDetails.isDaily,
                isDownloaded = courseModel.isDownloaded,
                isSmartDownloaded = courseModel.isSmartDownloaded,
                isDownloadAvailable = packId != null ||
                        dailyDetails.isDaily,
                isIntro = courseModel.isCaldeLix,
                isBookmarkAvailable = !courseModel.isEphemeral,
                isSleepTimerAvailable = !dailyDetails.isDaily &&
                        !isMoment &&
                        !courseModel.isCaldeLix,
                isCompleted = courseModel.isCompleted,
                contentKind = ContentKind.fromId(courseType.id)
            ),
            courseTitle = courseTitle,
            sourceParams = model.source,
            isBookmarked = courseModel.isBookmarked,
            remoteUri = Uri.parse(courseModel.remoteUri.toString()),
            packDetails = PackDetails(
                packId = packId,
                title = courseModel.packTitle,
                category = courseModel.packCategory?.let { PackCategory.parseModeByName(it.name.uppercase()) }
            ),
            dailyDetails = DailyDetails(
                isDaily = dailyDetails.isDaily,
                customName = courseModel.customName
            ),
            audioId = courseModel.audioId,
            backgroundAudioDetails = BackgroundAudioDetails(),
            isExtendingSessionAvailable = courseModel.isExtendingSessionAvailable,
            extensionPositionInMillis = courseModel.extensionPositionInMillis
        )
    }

    /**
     * Reuses the full mapping and then overlays the partial range; sourceParams is set again from
     * the same source passed in.
     */
    fun toPartialCoursePlaybackState(
        model: CourseModel,
        partialCourse: PartialCourseParams,
        source: TrackSource,
    ) = toPlaybackState(CourseSourceParams(model, source)).copy(
        partialDetails = PartialCourseDetails(
            startTimeMs = partialCourse.startTimeMs,
            endTimeMs = partialCourse.endTimeMs,
            partialCourseId = partialCourse.courseId,
            coldOpenTitle = partialCourse.title,
            parentCourseId = partialCourse.contentId
        ),
        sourceParams = source
    )
}
