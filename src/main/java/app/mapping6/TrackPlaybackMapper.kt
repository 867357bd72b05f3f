/*
 * Builds a TrackPlaybackState from a CourseModel and its track source. toPlaybackState joins
 * speaker names into a subtitle, with the course's authors taking precedence over the pack's. It
 * also chooses the display title, turns stored URIs into Uri objects by parsing their string form,
 * and fills in nested course, pack, moment and daily details. toPartialCoursePlaybackState reuses
 * that result and copies it with a partial-course section. The only state is the injected
 * NameJoiner, and reverseMap always throws.
 */
package app.mapping6

import android.net.Uri
import app.checkout.TrackSource
import app.content.model.InstructorRole
import app.course.details.BackgroundAudioDetails
import app.course.details.CourseDetails
import app.course.details.DailyDetails
import app.course.details.MomentDetails
import app.course.details.PackDetails
import app.course.details.PartialCourseDetails
import course2.CourseModel
import app.course4.ContentCategory
import app.course4.CourseId
import app.category.ContentKind
import app.mapper.Mapper
import pack.PackCategory
import course3.NameJoiner
import org.quasania.presentation.playerModeManager.TrackPlaybackState

class TrackPlaybackMapper(private val namesFormatter: NameJoiner) :
    Mapper<CourseSourceParams, TrackPlaybackState> {

    /**
     * Unlike CoursePlaybackMapper.map, this always returns a non-null state, since no input is
     * rejected.
     */
    override fun map(courseSourceParams: CourseSourceParams) = toPlaybackState(courseSourceParams)

    override fun reverseMap(viewModel: TrackPlaybackState): Nothing =
        throw UnsupportedOperationException("This operation is not supported")

    fun toPlaybackState(
        model: CourseSourceParams,
    ): TrackPlaybackState {
        val courseModel = model.course
        val authors = courseModel.authors
        val courseTitle = courseModel.title
        val isMoment = courseModel.isMoment
        val packId = courseModel.packId
        val courseType = courseModel.type
        // dailyDetails.isDaily drives several flags below. A daily shows the download option even
        // without a pack id, and it loses the sleep timer. Moments and courses with isCaldeLix set
        // also lose the sleep timer.
        val dailyDetails = courseModel.dailyDetails

        // Only authors with the Speaker role count; other roles are dropped before joining.
        val speakerNames =
            authors.filter { it.type == InstructorRole.Speaker }.map { it.name }
        val packAuthorsSpeakerNames =
            courseModel.packAuthors.filter { it.type == InstructorRole.Speaker }
                .map { it.name }

        // Pack speakers are used only when the course itself has none. Example: course authors
        // with no speakers plus pack speakers B and C give the joined B and C, while having
        // neither gives an empty subtitle. Names are copied into a new ArrayList before join.
        val speakerText = when {
            speakerNames.isNotEmpty() -> namesFormatter.join(ArrayList(speakerNames))
            packAuthorsSpeakerNames.isNotEmpty() -> namesFormatter.join(ArrayList(packAuthorsSpeakerNames))
            else -> ""
        }

        val trackSubtitle = speakerText.takeIf { it.isNotEmpty() }.orEmpty()
        // A daily's or a moment's display title, when present, replaces the course title for the
        // track while the analytics title keeps the plain course title.
        val trackTitle = courseModel.displayTitle ?: courseTitle

        return TrackPlaybackState(
            trackName = trackTitle,
            trackSubtitle = trackSubtitle,
            trackUri = Uri.parse(courseModel.trackUri.toString()),
            imageUri = courseModel.image?.let { Uri.parse(it.toString()) },
            thumbnailUri = courseModel.thumbnail?.let { Uri.parse(it.toString()) },
            duration = courseModel.duration,
            position = courseModel.playbackPositionInMillis,
            initialPosition = courseModel.playbackPositionInMillis,
            initialDuration = courseModel.duration,
            courseDetails = CourseDetails(
                courseId = courseModel.id,
                isLesson = !courseType.isMeditation(),
                category = when {
                    // The first matching branch wins: moment, then daily, then a LIFE pack, then
                    // any non-meditation type as Lesson, and Meditation otherwise. So an item
                    // flagged both moment and daily becomes Moment.
                    isMoment -> ContentCategory.Moment
                    dailyDetails.isDaily -> ContentCategory.Daily
                    courseModel.packType == ContentKind.LIFE -> ContentCategory.Life
                    !courseType.isMeditation() -> ContentCategory.Lesson
                    else -> ContentCategory.Meditation
                },
                isShowingFavorite = !courseModel.isEphemeral,
                isDownloaded = courseModel.isDownloaded,
                isSmartDownloaded = courseModel.isSmartDownloaded,
                isShowingDownload = packId != null ||
                        dailyDetails.isDaily,
                isCaldeLix = courseModel.isCaldeLix,
                isBookmarkAvailable = !courseModel.isEphemeral,
                isSleepTimerAvailable = !dailyDetails.isDaily &&
                        !isMoment &&
                        !courseModel.isCaldeLix,
                isBookmarked = courseModel.isBookmarked,
                type = CourseId.fromId(courseType.id),
            ),
            trackAnalyticsTitle = courseTitle,
            source = model.source,
            deepLinkParams = null,
            isFinished = courseModel.isFinished,
            remoteUri = courseModel.remoteUri?.let { Uri.parse(it.toString()) },
            packDetails = PackDetails(
                packId = packId,
                packTitle = courseModel.packTitle,
                packCategory = courseModel.packCategory?.let { PackCategory.parseModeByName(it.name.uppercase()) }
            ),
            momentDetails = MomentDetails(isMoment = isMoment, customName = courseModel.customName),
            dailyDetails = DailyDetails(
                isDaily = dailyDetails.isDaily,
                customName = courseModel.customName
            ),
            partialCourseDetail = null,
            audioId = courseModel.audioId,
            backgroundAudioDetails = BackgroundAudioDetails(),
            isExtendingSessionAvailable = courseModel.isExtendingSessionAvailable,
            extensionPositionInMillis = courseModel.extensionPositionInMillis
        )
    }

    /**
     * Builds the full state first, then replaces only partialCourseDetail and source via copy. The
     * same source is used in both places, so they match. Start, end and ids are copied from
     * partialCourse as given, without any range check.
     */
    fun toPartialCoursePlaybackState(
        model: CourseModel,
        partialCourse: PartialCourseParams,
        source: TrackSource,
    ) = toPlaybackState(CourseSourceParams(model, source)).copy(
        partialCourseDetail = PartialCourseDetails(
            startTimeMs = partialCourse.startTimeMs,
            endTimeMs = partialCourse.endTimeMs,
            id = partialCourse.id,
            title = partialCourse.title,
            contentId = partialCourse.contentId
        ),
        source = source
    )
}
